/*
 * Decides the splash screen's next destination once, as a suspend block. When onboarding is
 * reachable, it stores the onboarding setup before navigating so that screen can read it.
 */
package app.splash

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.FragmentNavigator
import app.onboarding.onboardingSetup
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.presentation.page.splash.SplashFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once when the splash ads are done: moves on to onboarding when its screen is in the app,
 * else straight to Home. Does nothing when the splash is no longer the current screen.
 */
class SplashOnboardingCoroutine(
    private val fragment: SplashFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // findNavController needs an attached fragment, and the splash actions are valid only from
        // the splash destination, so both checks come first.
        if (!fragment.isAdded) return
        val navController = fragment.findNavController()
        if (navController.currentDestination?.id != R.id.splashFragment) return
        val onboarding = navController.graph.findNode(R.id.onboardingFragment) as? FragmentNavigator.Destination
        // The destination counts only if its fragment class loads; runCatching turns a
        // ClassNotFoundException into false.
        val hasOnboarding = onboarding != null && runCatching { Class.forName(onboarding.className) }.isSuccess
        if (hasOnboarding) CommonOnBoardingModuleFragment.setup = onboardingSetup(fragment.requireContext())
        navController.navigate(
            if (hasOnboarding) R.id.action_splashFragment_to_onboardingFragment
            else R.id.action_splashFragment_to_mainFragment
        )
    }
}
