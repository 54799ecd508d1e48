/*
 * Builds the rating sheet in code, with no layout file: a vertical LinearLayout holding the app
 * name and a rating bar. The rating bar's change callback picks the store or an e-mail, then
 * dismisses the sheet.
 */
package ads.rate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.sendEmail
import com.bg.common.rate.ApplicationRatingBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The rate-app sheet (arguments email and appName): a pick of 4 or 5 opens the store page, a lower
 * pick opens an e-mail to the support address; either way the sheet closes.
 */
class RateAppBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Missing arguments become empty strings, so the sheet still opens without them.
        val appName = arguments?.getString("appName").orEmpty()
        val email = arguments?.getString("email").orEmpty()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so these are 48 raw pixels on every density.
            setPadding(48, 48, 48, 48)
        }
        layout.addView(TextView(context).apply { text = appName })
        layout.addView(ApplicationRatingBar(context).apply {
            onRatingChanged = { rating ->
                if (rating >= 4) {
                    val uri = Uri.parse("market://details?id=" + context.packageName)
                    // runCatching keeps a device with no market handler, or a failing e-mail
                    // intent, from crashing; dismiss still runs after either branch.
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri)) }
                } else {
                    runCatching { sendEmail(context, appName, email, "") }
                }
                dismiss()
            }
        })
        return layout
    }
}
