package app.wrapper

import android.view.View

/**
 * A binding with a loading indicator that player callbacks hide once playback is ready
 * (ProviderFactory kind 4).
 */
interface ProgressBinding {
    val progressIndicator: View
}
