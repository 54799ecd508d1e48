/*
 * Plain holder of nullable view references. Every field starts null and stays so until the code
 * that inflates the layout fills it.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

/**
 * Views of layout layout_filter_countdown that CountdownView reads after inflation: the spacers
 * between the four bands, the flash overlay of each band and the group of spacers.
 */
class CountdownViews {
    var root: ConstraintLayout? = null
    var topSpace: View? = null
    var overlay1: View? = null
    var overlay2: View? = null
    var overlay3: View? = null
    var overlay4: View? = null
    /**
     * A ConstraintLayout Group sets visibility on all its referenced views, so the spacers show or
     * hide together.
     */
    var group: Group? = null
    var middleSpace: View? = null
    var bottomSpace: View? = null
}
