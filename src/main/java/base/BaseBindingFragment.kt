package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import extensions.applySystemBarsPadding

/**
 * Base of every screen. The view comes from createBinding (or inflateBinding: screens use one of
 * two hook vocabularies), then onViewCreated runs the insets step and the view and observer hooks
 * of both vocabularies, each empty unless a screen overrides it.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * The binding while the view exists; null before onCreateView and after onDestroyView.
     */
    var bindingHolder: VB? = null
        private set

    /**
     * The binding of the current view; reading it when there is no view throws.
     */
    val binding: VB
        get() = bindingHolder
            ?: throw IllegalStateException("${javaClass.simpleName}: binding read without a view")

    fun requireBinding(): VB = binding

    open fun createBinding(): VB = inflateBinding()

    open fun inflateBinding(): VB =
        throw IllegalStateException("${javaClass.simpleName} overrides neither createBinding nor inflateBinding")

    /**
     * One insets step under three names: by default system-bar padding goes on the root. A screen
     * that overrides any of them replaces what follows it in this chain.
     */
    open fun setupInsets() = setupWindowInsets()

    open fun setupWindowInsets() = startLoading()

    open fun startLoading() {
        applySystemBarsPadding(binding.root)
    }

    open fun initData() {}

    open fun setupViews() {}

    open fun initViews() {}

    open fun observeFlows() {}

    open fun observeState() {}

    open fun observeViewModel() {}

    open fun observeData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val created = createBinding()
        bindingHolder = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets()
        initData()
        setupViews()
        initViews()
        observeFlows()
        observeState()
        observeViewModel()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingHolder = null
    }

    companion object {
        @JvmStatic
        fun <VB : ViewBinding> bindingOf(fragment: BaseBindingFragment<VB>): VB = fragment.binding
    }
}
