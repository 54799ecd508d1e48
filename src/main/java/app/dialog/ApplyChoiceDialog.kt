/*
 * Shows a two-button dialog that sends either ApplyEvent.ApplyNew or ApplyEvent.KeepCurrent to the
 * parent fragment's FilterViewModel. createBinding inflates dialog_apply_choice and checks both
 * buttons by id before building ApplyChoiceBinding. initViews then wires the clicks, and each
 * click hands an ApplyEventDispatcher, holding the view model and the chosen event, to the view
 * model's launchInScope.
 */
package app.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent
import androidx.viewbinding.ViewBinding
import m2.ViewLookup
import util.launchInScope
import app.wrapper.ApplyChoiceBinding
import w3.BaseBindingDialog
import extensions.onClick
import app.addfilter.ApplyEventDispatcher
import app.addfilter.FilterViewModel
import com.veltelix.pirates.face.delay.R

class ApplyChoiceDialog : BaseBindingDialog<ApplyChoiceBinding>() {
    
    /**
     * Scoped to the parent fragment, so the chosen ApplyEvent reaches the parent's FilterViewModel
     * rather than a copy scoped to the dialog.
     */
    private val viewModel: FilterViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_apply_choice, null, false)
        // missingId tracks which lookup is pending, so the exception names the first id not found;
        // if btnDialogFirst is missing, btnDialogSecond is never searched for.
        var missingId = R.id.btnDialogFirst
        val btnKeepCurrent = ViewLookup.findChildViewById(R.id.btnDialogFirst, view) as TextView?
        if (btnKeepCurrent != null) {
            missingId = R.id.btnDialogSecond
            val btnApplyNew = ViewLookup.findChildViewById(R.id.btnDialogSecond, view) as TextView?
            if (btnApplyNew != null) {
                // The root is cast to LinearLayout, so a layout with another root type fails here
                // with ClassCastException instead of the NullPointerException below.
                return ApplyChoiceBinding(view as LinearLayout, btnKeepCurrent, btnApplyNew)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun initViews() {
        // binding!! assumes createBinding has already produced the binding; a null binding throws
        // here.
        binding!!.btnApplyNew.onClick {
            viewModel.launchInScope { with(ApplyEventDispatcher(viewModel, ApplyEvent.ApplyNew)) { dispatch() } }
        }
        
        binding!!.btnKeepCurrent.onClick {
            viewModel.launchInScope { with(ApplyEventDispatcher(viewModel, ApplyEvent.KeepCurrent)) { dispatch() } }
        }
    }
}
