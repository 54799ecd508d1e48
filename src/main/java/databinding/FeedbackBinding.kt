/*
 * Inflates fragment_feedback or binds an existing copy, resolving the title bar as a nested
 * binding and the layout, text field and Submit button once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.R

/**
 * Views of the feedback screen: back and title, and the layout holding the text field and Submit.
 */
class FeedbackBinding(
    private val rootView: ConstraintLayout,
    val footer: LayoutTitleBarBinding,
    val layout: LinearLayout,
    val input: EditText,
    val submit: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The text field under the name ClickDispatcher reads. */
    val edtFeedback: EditText
        get() = input

    companion object {
        /**
         * Inflates with no parent, so the root's layout_ attributes are not applied.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FeedbackBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeedbackBinding {
            // With attachToParent false, inflate returns the layout's own root, which bind needs
            // for its ConstraintLayout cast. With true, the parent would come back instead, so the
            // view is added by hand.
            val view = inflater.inflate(R.layout.fragment_feedback, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): FeedbackBinding = FeedbackBinding(
            view as ConstraintLayout,
            LayoutTitleBarBinding.bind(requireChildView(view, R.id.footer)),
            requireChildView(view, R.id.layout),
            requireChildView(view, R.id.input),
            requireChildView(view, R.id.submit)
        )
    }
}
