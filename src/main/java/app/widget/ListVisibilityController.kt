/*
 * A fun interface, so a lambda taking the visibility flag can implement it.
 */
package app.widget

/** Something that shows or hides a list (CallbackMultiplexer kind 3 hides it while paging). */
fun interface ListVisibilityController {
    fun setVisible(visible: Boolean)
}
