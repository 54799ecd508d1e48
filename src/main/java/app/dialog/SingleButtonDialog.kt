/*
 * Shows a single button that only dismisses the dialog. createBinding throws a
 * NullPointerException naming the id if that button is missing from dialog_single_button.
 */
package app.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import m2.ViewLookup
import app.wrapper.SingleButtonBinding
import w3.BaseBindingDialog
import extensions.onClick
import com.veltelix.pirates.face.delay.R

class SingleButtonDialog : BaseBindingDialog<SingleButtonBinding>() {
    
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_single_button, null, false)
        val button = ViewLookup.findChildViewById(R.id.button, view) as TextView?
        if (button == null) {
            val resourceName = view.resources.getResourceName(R.id.button)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return SingleButtonBinding(view as LinearLayout, button)
    }
    
    override fun initViews() {
        // The function reference makes dismissDialog itself the click handler, so nothing is
        // logged or dispatched.
        binding!!.button.onClick(::dismissDialog)
    }
}
