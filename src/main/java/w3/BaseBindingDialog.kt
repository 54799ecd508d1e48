/*
 * Ties a ViewBinding to the dialog's view lifetime. onCreateView stores the binding from
 * createBinding and returns its root, onViewCreated then calls initViews, and onDestroyView clears
 * the binding. Subclasses may rely on binding only between those calls.
 */
package w3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's dialogs: the view comes from createBinding, then initViews wires it. The
 * binding is null outside the view's lifetime.
 */
abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {

    var binding: VB? = null
        private set

    abstract fun createBinding(): ViewBinding

    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        @Suppress("UNCHECKED_CAST")
        val created = createBinding() as VB
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        binding = null
    }

    fun dismissDialog() {
        dismiss()
    }
}
