/*
 * Holds the main activity's views and builds them from activity_main.
 */
package app.wrapper

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.R
import m2.ViewLookup

/**
 * Views of MainActivity: the nav host's frame and the no-internet overlay over it (shown while
 * offline; its retry runs ClickDispatcher case 10).
 */
class ActivityMainBinding(
    private val rootView: FrameLayout,
    val layoutNoInternet: FrameLayout,
    val btnRetry: View
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            // Inflated without a parent or attachment, so the caller adds the root; the casts fail
            // if the layout's view types differ.
            val view = inflater.inflate(R.layout.activity_main, null, false)
            return ActivityMainBinding(
                view as FrameLayout,
                ViewLookup.requireChildViewById(R.id.layoutNoInternet, view) as FrameLayout,
                ViewLookup.requireChildViewById(R.id.btnRetry, view)
            )
        }
    }
}
