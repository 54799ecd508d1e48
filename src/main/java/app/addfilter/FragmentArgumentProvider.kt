/*
 * Returns the fragment's arguments Bundle when type is 0, or the fragment itself for any other
 * type; if the arguments are null, it throws IllegalStateException.
 */
package app.addfilter

import com.veltelix.pirates.face.delay.presentation.page.add_filter.AddFilterFragment

class FragmentArgumentProvider(
    private val fragment: AddFilterFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return if (type == 0) {
            fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        } else fragment
    }
}
