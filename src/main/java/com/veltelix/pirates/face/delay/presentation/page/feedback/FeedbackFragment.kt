/*
 * Builds the feedback screen: it sets the footer title, watches the input text and wires throttled
 * clicks for back and submit. It also follows layout changes, with a global layout listener on the
 * root below API 30 and a window insets listener on the layout from API 30 up. The global layout
 * listener is added in setupViews and removed in onDestroyView under the same SDK check, so the
 * two checks must stay in step.
 */
package com.veltelix.pirates.face.delay.presentation.page.feedback

import android.os.Build
import base.BaseBindingFragment
import app.filter.diff.ClickDispatcher
import com.veltelix.pirates.face.delay.R
import databinding.FeedbackBinding
import extensions.popBackStack
import feedbacklisteners.FeedbackTextWatcher
import feedbacklisteners.GlobalLayoutListener
import feedbacklisteners.InsetsListener
import extensions.onClick as setOnThrottleClick

class FeedbackFragment : BaseBindingFragment<FeedbackBinding>() {
    /**
     * Assigned only on devices below API 30, and kept so the same instance can be removed from the
     * view tree later.
     */
    private lateinit var globalLayoutListener: GlobalLayoutListener

    override fun createBinding(): FeedbackBinding = FeedbackBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.footer.title.text = getString(R.string.title_feedback)

        binding.input.addTextChangedListener(FeedbackTextWatcher(this))

        // Neither listener is installed unless the fragment has an activity with a window.
        activity?.window?.let {
            // VERSION_CODES.R is API 30, so API 29 and lower take the view tree path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                globalLayoutListener = GlobalLayoutListener(this)
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            } else {
                binding.layout.setOnApplyWindowInsetsListener(InsetsListener())
            }
        }

        // The back button pops this fragment off the back stack.
        binding.footer.backButton.setOnThrottleClick(this::popBackStack)
        // Sends the feedback (ClickDispatcher case 5)
        binding.submit.setOnThrottleClick(
            ClickDispatcher(5, this)
        )
    }

    override fun onDestroyView() {
        // Mirrors the check in setupViews so that only a listener that was added gets removed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        super.onDestroyView()
    }

}
