/*
 * Goes on with the splash once its ad load ends. The step defers itself through
 * FullScreenAdManager while the splash is not in front, then shows by kind.
 */
package ads.fullscreen

import android.app.Activity

/**
 * The splash ad's step once its load ended (kind 0 interstitial, 1 open ad): shows the ad if it
 * loaded, then goes on through the splash action. While the splash is paused the step waits for
 * FullScreenAdManager.resume.
 */
class SplashRunnable(
    val advertisement: BackupAdManager,
    val activity: Activity,
    val kind: Int
) : SplashLoadAction {
    override fun run() {
        val screen = FullScreenAdManager.instance
        if (screen != null && !screen.isActive) {
            screen.pending = this
            return
        }
        // A null splashAction becomes an empty step, so the show call always has something to run
        // afterwards.
        val next = advertisement.splashAction ?: Runnable { }
        if (kind == 0) {
            advertisement.interstitialAds().showDirect(activity, "splash", false, next)
        } else {
            OpenAdLoader.provider.getLoader(activity).show(activity, "splash", next)
        }
    }
}
