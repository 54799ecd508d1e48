/*
 * show hands the cached native to a fullscreen Dialog and runs the action when the dialog is
 * dismissed; the activity passed to show, not the constructor's, owns the dialog.
 */
package ads.fullscreen

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A backup native shown full screen in place of an interstitial: the native of [backupKey], else
 * "native_backup". Closing it runs the action once; with nothing loaded the action runs at once.
 */
class AdSessionPlacement(val activity: Activity, val backupKey: String) {
    fun show(activity: Activity, action: Runnable) {
        val manager = BackupAdManager.getInstance(activity)
        val container = FrameLayout(activity)
        // keep is false, so the native leaves the cache and cannot be shown twice.
        if (!manager.cache.show(null, Handler(Looper.getMainLooper()), backupKey, container, false)) {
            action.run()
            return
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(
            container,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        dialog.setOnDismissListener { action.run() }
        dialog.show()
        // Starts reloading the consumed key while the dialog is up, ready for the next time.
        manager.cache.preload(activity, backupKey, null)
    }
}
