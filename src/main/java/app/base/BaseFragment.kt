package app.base

/**
 * The screens' base under the name some helpers use.
 */
typealias BaseFragment<VB> = base.BaseBindingFragment<VB>
