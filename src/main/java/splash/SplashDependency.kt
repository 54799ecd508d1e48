package splash

import androidx.lifecycle.ViewModel

/** The splash screen's holder, resolved from Koin by SwitchProviderLambda case 26. */
class SplashDependency : ViewModel()
