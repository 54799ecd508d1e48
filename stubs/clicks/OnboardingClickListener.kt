// Stand-in for the in-house onboarding module's click listener (com.language_onboard, served by no
// registry): kind 1, the full-native page's next button, moves to the next page.
package clicks

import android.view.View
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment

class OnboardingClickListener(private val fragment: CommonOnBoardingModuleFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) fragment.next()
    }
}
