/*
 * Asks whether to discard changes on the result preview, logging analytics for the popup and for
 * each answer. Both answers log the same event name, click_discard_cancel_popup, and differ only
 * in the answer parameter. Discard launches a ResultPreviewFlowCollector for the parent's
 * ResultPreviewViewModel and then dismisses right away, without waiting for that work.
 */
package app.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.resultpreview.ResultPreviewFlowCollector
import app.resultpreview.ResultPreviewViewModel
import m2.ViewLookup
import util.launchInScope
import extensions.logEvent
import app.wrapper.DiscardBinding
import w3.BaseBindingDialog
import extensions.onClick
import com.veltelix.pirates.face.delay.R

class DiscardDialog : BaseBindingDialog<DiscardBinding>() {
    
    private val viewModel: ResultPreviewViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_discard, null, false)
        var missingId = R.id.btnDialogFirst
        val btnDiscard = ViewLookup.findChildViewById(R.id.btnDialogFirst, view) as TextView?
        if (btnDiscard != null) {
            missingId = R.id.btnDialogSecond
            val btnCancel = ViewLookup.findChildViewById(R.id.btnDialogSecond, view) as TextView?
            if (btnCancel != null) {
                return DiscardBinding(view as LinearLayout, btnDiscard, btnCancel)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun initViews() {
        // Logged when initViews runs, before either answer is chosen.
        logEvent("osv_popup_discard_change", null)
        binding!!.btnCancel.onClick {
            logEvent("click_discard_cancel_popup", hashMapOf("answer" to "cancel"))
            dismissDialog()
        }
        binding!!.btnDiscard.onClick {
            logEvent("click_discard_cancel_popup", hashMapOf("answer" to "discard"))
            // dismissDialog follows straight after the launch, so the collector is not awaited and
            // must not rely on the dialog still being shown.
            viewModel.launchInScope { ResultPreviewFlowCollector(viewModel)(this) }
            dismissDialog()
        }
    }
}
