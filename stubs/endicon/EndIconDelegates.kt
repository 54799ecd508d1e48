// Stand-ins for material 1.11 TextInputLayout end-icon internals (ClearTextEndIconDelegate,
// DropdownMenuEndIconDelegate and TextInputLayout's end layout field), package-private or private in the
// served library, so Kotlin can't reach them: members under the names the app's files call.
package endicon

import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

class ClearTextIconDelegate {
    /**
     * Does nothing; material's delegate animates the clear icon in or out.
     */
    fun animateIcon(show: Boolean) {}
}

class DropdownIconDelegate(val autoCompleteView: AutoCompleteTextView) {
    var popupWasShowing = false

    fun setEndIconChecked(checked: Boolean) {}
}

/** The end layout; the stand-in answers with the layout itself. */
val TextInputLayout.f: View
    get() = this
