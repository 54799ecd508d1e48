/*
 * Checks that SingleButtonDialog, shown in a plain FragmentActivity, removes itself when its one
 * button is clicked. It looks the dialog's tag up in the fragment manager before and after the
 * click.
 */
package app.dialog

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleButtonDialogTest {

    @Test
    fun itsButtonClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val dialog = SingleButtonDialog()
        dialog.show(fragments, "single")
        // show commits its transaction asynchronously, so the looper must run before the tag can
        // be found.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(fragments.findFragmentByTag("single"))

        dialog.binding!!.button.performClick()
        // The dismissal is also committed through the main looper, so it must run before the tag
        // is checked again.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(fragments.findFragmentByTag("single"))
    }
}
