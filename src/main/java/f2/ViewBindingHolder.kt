package f2

/**
 * The binding type that dialogs return from createBinding: androidx's ViewBinding, whose root is
 * the view the dialog shows.
 */
typealias ViewBindingHolder = androidx.viewbinding.ViewBinding
