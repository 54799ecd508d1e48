/*
 * Offers the same keep-or-apply choice, but the chosen ApplyEvent goes to the parent fragment's
 * SoundSelectionViewModel. createBinding builds ApplyEventBinding from the two buttons in
 * dialog_apply_event. In initViews, each click builds an ApplyEventAction from the view model and
 * the event, then invokes it as a function inside launchInScope.
 */
package app.dialog

import app.filter.diff.ApplyEventAction
import app.filter.diff.SoundSelectionViewModel
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent
import androidx.viewbinding.ViewBinding
import m2.ViewLookup
import util.launchInScope
import app.wrapper.ApplyEventBinding
import w3.BaseBindingDialog
import extensions.onClick
import com.veltelix.pirates.face.delay.R

class ApplyEventDialog : BaseBindingDialog<ApplyEventBinding>() {
    
    /**
     * requireParentFragment makes the dialog share its parent's SoundSelectionViewModel; the view
     * model is created lazily, so without a parent fragment the first read of viewModel throws.
     */
    private val viewModel: SoundSelectionViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_apply_event, null, false)
        // Starts at the first button's id so the exception below reports whichever lookup failed
        // first.
        var missingId = R.id.btnDialogFirst
        val btnKeepCurrent = ViewLookup.findChildViewById(R.id.btnDialogFirst, view) as TextView?
        if (btnKeepCurrent != null) {
            missingId = R.id.btnDialogSecond
            val btnApplyNew = ViewLookup.findChildViewById(R.id.btnDialogSecond, view) as TextView?
            if (btnApplyNew != null) {
                return ApplyEventBinding(view as LinearLayout, btnKeepCurrent, btnApplyNew)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun initViews() {
        binding!!.btnApplyNew.onClick {
            // Nothing in either handler dismisses the dialog, so it stays open after a choice.
            viewModel.launchInScope { ApplyEventAction(viewModel, ApplyEvent.ApplyNew)() }
        }
        
        binding!!.btnKeepCurrent.onClick {
            viewModel.launchInScope { ApplyEventAction(viewModel, ApplyEvent.KeepCurrent)() }
        }
    }
}
