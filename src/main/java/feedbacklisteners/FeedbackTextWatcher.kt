/*
 * Watches the feedback text and sets Submit's alpha to 0.5 while the text is null, empty or only
 * whitespace, and to 1 otherwise.
 */
package feedbacklisteners

import android.text.Editable
import android.text.TextWatcher
import com.veltelix.pirates.face.delay.presentation.page.feedback.FeedbackFragment

/**
 * Dims Submit while the feedback text is blank. Submit stays clickable, so a blank send still
 * shows its message (ClickDispatcher case 5).
 */
class FeedbackTextWatcher(private val fragment: FeedbackFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // When the fragment holds no binding, the change is ignored.
        val binding = fragment.bindingHolder ?: return
        binding.submit.alpha = if (s.isNullOrBlank()) 0.5f else 1f
    }
}
