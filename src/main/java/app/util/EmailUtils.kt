/*
 * Starts a mail composer with prefilled fields.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens an e-mail composer to [address] with [subject] and [text]. */
fun sendEmail(context: Context, subject: String, address: String, text: String) {
    // The mailto: URI limits handlers to mail apps; NEW_TASK allows starting from a non-activity
    // context.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
