/*
 * Runs one of many unrelated jobs chosen by kind, first casting receiver to the type that branch
 * needs. Some branches build and return an object, while the others act on the receiver and return
 * Unit. A receiver of the wrong type for its kind fails with a ClassCastException. Kind 6, and any
 * value not listed, reaches the else branch, which expects a SingleButtonDialog.
 */
package app.camera.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import app.dialog.SingleButtonDialog
import app.dispatch.NotificationConfig
import app.dispatch.TaggedDispatcher
import app.library.ui.VideoGroupAdapter
import app.camera.overlay.FilterPreviewView
import app.wrapper.ProgressBinding
import app.filter.diff.EventDispatcher
import adconfig.AdConfigManager
import adconfig.LocalAdConfig
import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity
import com.veltelix.pirates.face.delay.presentation.page.home.library.LibraryFragment
import com.veltelix.pirates.face.delay.presentation.page.setting.SettingFragment
import com.veltelix.pirates.face.delay.presentation.page.video_detail.MyVideoDetailFragment
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.FacebookLoggerFactory
import analytics.FirebaseAnalyticsFactory
import tracking.TrackingPrefs
import player.PlaybackController
import settings.SettingAdapter
import app.util.ViewUtils
import tasks.IndexedRunnable

internal class ProviderFactory(
    private val receiver: Any,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {

                // Follows the same rules as CameraPreviewArgs.fromSavedStateHandle: a missing key
                // and a null value each throw their own IllegalArgumentException.
                val handle = receiver as SavedStateHandle
                if (!handle.contains("previewId")) {
                    throw IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue")
                }
                val previewId = handle.get<Int>("previewId")
                    ?: throw IllegalArgumentException("Argument \"previewId\" of type integer does not support null values")
                return CameraPreviewArgs(previewId)
            }

            1 -> return (receiver as RecordViewModel).settingsLazy.value.previewId
            2 -> return VideoGroupAdapter(EventDispatcher(9, receiver as LibraryFragment))

            // The bound reference sends each setting click back to this fragment instance.
            3 -> return SettingAdapter((receiver as SettingFragment)::onSettingClick)

            4 -> {

                // The binding throws once the view is gone, before the progress indicator is hidden.
                val binding = (receiver as MyVideoDetailFragment).binding
                // The progress indicator is hidden through the binding cast to ProgressBinding.
                ViewUtils.hide((binding as ProgressBinding).progressIndicator)
                return Unit
            }

            5 -> {

                return LocalAdConfig(receiver as VeltelixConfigDebuggerActivity)
            }

            7 -> {

                val application = receiver as Application
                // The manager is created on the first call, and every later call returns that same
                // stored instance.
                if (AdConfigManager.instance == null) {
                    AdConfigManager.instance = AdConfigManager(application)
                }
                return AdConfigManager.instance!!
            }

            8 -> {

                // The Context comes from the dispatcher's first field through a cast.
                return com.facebook.appevents.j_2(((receiver as TaggedDispatcher).first) as Context)
            }

            9 -> {

                // Mode 0 is Context.MODE_PRIVATE; each branch here opens its own preferences file
                // name, so these stores never share keys.
                return (receiver as LocalAdConfig).context.getSharedPreferences(
                    "VeltelixAdsLocalConfig",
                    0
                )
            }

            10 -> {

                // Private preferences, kept separate from the local debug configuration file in
                // kind 9.
                return (receiver as AdConfigManager).context.getSharedPreferences(
                    "AppAdsConfig",
                    0
                )
            }

            11 -> {

                return com.facebook.appevents.j_2((receiver as FacebookLoggerFactory).context)
            }

            12 -> {

                return FirebaseAnalytics.getInstance((receiver as FirebaseAnalyticsFactory).context)
            }

            13 -> {

                // Notification configuration lives in its own private preferences file.
                return (receiver as NotificationConfig).context.getSharedPreferences(
                    "PREF_NOTIFICATION_CONFIG",
                    0
                )
            }

            14 -> {

                // Tracking state lives in its own private preferences file.
                return (receiver as TrackingPrefs).context.getSharedPreferences(
                    "TrackingSharePref",
                    0
                )
            }

            15 -> {

                val playbackController = receiver as PlaybackController
                // While playing, the pause is recorded as the user's. Otherwise the flag is
                // cleared and playback resumes only if shouldResume() allows it.
                if (playbackController.player.isPlaying()) {
                    playbackController.pausedByUser = true
                    playbackController.pause()
                } else {
                    playbackController.pausedByUser = false
                    if (playbackController.shouldResume()) {
                        // Playback resumes by setting play-when-ready rather than through a direct
                        // play call.
                        playbackController.player.setPlayWhenReady(true)
                    }
                }
                return Unit
            }

            16 -> {

                // The runnable runs on the main thread 500 ms later, whichever thread invoked this
                // branch.
                Handler(Looper.getMainLooper()).postDelayed(IndexedRunnable(receiver as FilterPreviewView, 13), 500L)
                return Unit
            }

            else -> {

                // Opens the system details page for this app, then closes the dialog.
                val dialogFragment = receiver as SingleButtonDialog

                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // A "package:<packageName>" URI is the form the application-details settings
                    // action expects.
                    data = Uri.fromParts("package", dialogFragment.requireContext().packageName, null)
                }

                dialogFragment.startActivity(intent)
                // Dismissal comes after the activity starts, so requireContext is still valid when
                // the URI is built.
                dialogFragment.dismiss()
                return Unit
            }
        }
    }
}
