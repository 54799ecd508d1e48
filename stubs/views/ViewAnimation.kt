// Stand-ins for a library-internal view animation helper (R8-renamed), which no registry serves: only the members the app's files call.
package views

import android.view.View
import app.dispatch.ScrollChangeListener

class ViewAnimatorHelper

object ViewCompatHelper {
    @JvmStatic
    fun attachListener(view: View, listener: ScrollChangeListener?) {}
}
