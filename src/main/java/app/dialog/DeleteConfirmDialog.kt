/*
 * Asks the user to confirm a delete, using the two buttons from dialog_delete_confirm. Cancel only
 * dismisses. Delete logs an analytics event and passes a DeleteAction, built from the parent's
 * DeleteViewModel and a null argument, to launchInScope. Navigation does not happen on the click
 * itself: it waits for viewModel.deleted, which initViews starts collecting.
 */
package app.dialog

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import m2.ViewLookup
import util.launchInScope
import Q3.DeleteAction
import Q3.DeleteViewModel
import extensions.logEvent
import app.wrapper.DeleteConfirmBinding
import w3.BaseBindingDialog
import extensions.onClick
import extensions.collectFlow
import extensions.popBackStack
import com.veltelix.pirates.face.delay.R

class DeleteConfirmDialog : BaseBindingDialog<DeleteConfirmBinding>() {
    
    /**
     * Scoped to the parent fragment, so the deleted flow collected in initViews belongs to the
     * parent's view model instance.
     */
    private val viewModel: DeleteViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.dialog_delete_confirm, null, false)
        // btnDelete comes from btnDialogFirst and btnCancel from btnDialogSecond; swapping these
        // ids in the layout swaps what the two buttons do.
        var missingId = R.id.btnDialogFirst
        val btnDelete = ViewLookup.findChildViewById(R.id.btnDialogFirst, view) as TextView?
        if (btnDelete != null) {
            missingId = R.id.btnDialogSecond
            val btnCancel = ViewLookup.findChildViewById(R.id.btnDialogSecond, view) as TextView?
            if (btnCancel != null) {
                return DeleteConfirmBinding(view as LinearLayout, btnDelete, btnCancel)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun initViews() {
        binding!!.btnCancel.onClick {
            dismissDialog()
        }
        
        binding!!.btnDelete.onClick {
            logEvent("click_delete_button_popup",null)
            // launchInScope receives the action object directly here, not a lambda that builds it.
            viewModel.launchInScope(DeleteAction(viewModel, null))
        }
        // Once the video is gone, the detail screen leaves, and this dialog with it.
        collectFlow(viewModel.deleted) { if (it) requireParentFragment().popBackStack() }
    }
}
