package app.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import m2.ViewLookup
import app.wrapper.SingleButtonBinding
import w3.BaseBindingDialog
import extensions.onClick

class SingleButtonDialog : BaseBindingDialog<SingleButtonBinding>() {
    
    override fun createBinding(): ViewBinding {
        // Inflated without a parent. If the button is missing, this fails at once with its
        // resource name instead of failing later on a null.
        val view = layoutInflater.inflate(2131558534, null, false)
        val button = ViewLookup.findChildViewById(2131362029, view) as TextView?
        if (button == null) {
            val resourceName = view.resources.getResourceName(2131362029)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return SingleButtonBinding(view as LinearLayout, button)
    }
    
    override fun initViews() {
        // Dismissing is the only action.
        binding!!.button.onClick(::dismissDialog)
    }
}
