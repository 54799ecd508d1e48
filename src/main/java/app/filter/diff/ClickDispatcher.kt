/*
 * Runs a no-argument click action chosen by an integer type against an untyped receiver, casting
 * the receiver to the class that type expects before calling into it. Most branches either
 * navigate back, with or without delivering a result, or show a full-screen ad with a follow-up
 * action built from the receiver. Type 10 chooses among three outcomes: opening connectivity
 * settings, hiding the no-internet layout, or restarting the activity in a fresh task. A receiver
 * of the wrong class for its type throws ClassCastException at the cast.
 */
package app.filter.diff

import banner.BannerListener as ClickTarget
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import app.camera.ui.BackCameraRunnable as CameraPreviewAction
import app.camera.ui.RecordViewModel
import kotlin.lazy as lazyProvider
import app.data.RemoteConfigRepository
import guideline.GuidelineDependencies as RepositoryFactory
import app.extensions.deliverResult
import extensions.logEvent
import app.extensions.navigateBack
import app.extensions.showFullAd
import app.extensions.showMessage
import app.util.sendEmail
import resultshare.ResultShareCallback
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import com.veltelix.pirates.face.delay.presentation.MainActivity
import com.veltelix.pirates.face.delay.presentation.page.add_filter.AddFilterFragment
import com.veltelix.pirates.face.delay.presentation.page.add_sound.AddSoundFragment
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import com.veltelix.pirates.face.delay.presentation.page.feedback.FeedbackFragment
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.FilterPreviewDetailFragment
import com.veltelix.pirates.face.delay.presentation.page.result_share.ResultShareFragment
import f.A_2
import com.veltelix.pirates.face.delay.R

/** Parameterless callbacks; [type] selects which action runs on [receiver]. */
class ClickDispatcher(
    private val type: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        // Types 0 to 11 are matched one by one. Any other value, negatives included, falls to the
        // else branch and is handled as an AddFilterFragment click.
        when (type) {
            0 -> {
                (receiver as AddSoundFragment).checkAndShowConfirmDialog()
            }

            1 -> {
                val fragment = receiver as AddSoundFragment
                fragment.logEvent("click_V_list_sound", null)
                // first of the uiState pair is the sound selected at click time. It is read fresh
                // on every invoke, so one dispatcher instance can be reused across clicks.
                val sound = fragment.selectionViewModel.uiState.value.first
                // An unchanged url only navigates back. Otherwise the new url is delivered under
                // request_sound_update before going back, so the caller is told only when the
                // sound changed.
                if (sound.url == fragment.initialSoundUrl) {
                    fragment.navigateBack(null)
                } else {
                    deliverResult(bundleOf("update_sound_key" to sound.url), fragment, "request_sound_update")
                    fragment.navigateBack(null)
                }
            }

            2 -> {
                (receiver as ClickTarget).onClick()
            }

            3 -> {
                val viewModel = receiver as RecordViewModel
                // The countdown job is cancelled and its reference cleared before the state moves
                // to SAVING. When no countdown is running, the safe call skips the cancel.
                viewModel.countdownJob?.cancel(null)
                viewModel.countdownJob = null
                viewModel.updateState(RecordState.SAVING)
            }

            4 -> {
                val fragment = receiver as CameraPreviewFragment
                fragment.logEvent("click_back_prerecord", null)
                // No navigation happens in this branch. What follows the ad is left to
                // CameraPreviewAction, built with this fragment and 1.
                fragment.showFullAd("full_back_camera", CameraPreviewAction(fragment, 1))
            }

            5 -> {
                val fragment = receiver as FeedbackFragment
                // The text is trimmed before the blank check, so input of only spaces or newlines
                // counts as empty and shows the feedback_empty message instead of sending.
                val text = fragment.binding!!.edtFeedback.text.toString().trim()
                if (text.isBlank()) {
                    val root = fragment.binding!!.root
                    val message = fragment.getString(R.string.feedback_empty)
                    root.showMessage(message)
                } else {
                    val context = fragment.context
                    // Without a context the email step is skipped, but the fragment still
                    // navigates back.
                    if (context != null) {
                        sendEmail(context, fragment.getString(R.string.app_name), "support@mail.example", text)
                    }
                    fragment.navigateBack(null)
                }
            }

            6 -> {
                (receiver as FilterPreviewDetailFragment).navigateBack()
            }

            7 -> {
                val fragment = receiver as ResultShareFragment
                fragment.logEvent("click_back_video_result", null)
                // As in type 4, no navigation happens here. The follow-up after the ad is
                // ResultShareCallback, built with this fragment and 2.
                fragment.showFullAd("full_back_share", ResultShareCallback(fragment, 2))
            }

            8 -> {
                (receiver as A_2).e()
            }

            9 -> {
                (receiver as A_2).e()
            }

            10 -> {
                val activity = receiver as MainActivity
                val connected = activity.isNetworkAvailable()
                // lazyProvider wraps the factory and reads value immediately, so the factory runs
                // on every click rather than once. Its result is then cast to
                // RemoteConfigRepository.
                val repository = lazyProvider(RepositoryFactory(8)).value as RemoteConfigRepository
                val token = repository.remoteConfig().getString("access_token")
                // Example: online with an access_token of length 0 takes the restart branch, while
                // online with any non-empty token only hides layoutNoInternet. Offline always goes
                // to settings, whatever the token.
                val hasToken = token.length > 0
                if (!connected) {
                    // Let the user turn on a connection
                    try {
                        // From Android Q (API 29) on, the internet connectivity settings panel
                        // opens. Earlier versions open the Wi-Fi settings screen. If no activity
                        // handles the intent, the start throws, and the catch prints the trace.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            activity.startActivity(Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"))
                        } else {
                            activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (hasToken) {
                    val binding = activity.binding
                    if (binding != null) {
                        binding.layoutNoInternet.visibility = View.GONE
                    }
                } else {
                    // Restart the activity as a fresh task
                    val intent = Intent(activity, MainActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
                    // the new MainActivity starts as the root of a fresh task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                }
            }

            11 -> {
                (receiver as AddFilterFragment).onBackClicked()
            }

            else -> {
                val fragment = receiver as AddFilterFragment
                val filterKey = fragment.viewModel.selectedFilterKey
                // This follows the same rule as type 1. An unchanged filter key only navigates
                // back, and a changed one is delivered under request_filter_update before going
                // back. The click is logged either way.
                if (filterKey == fragment.initialFilterKey) {
                    fragment.navigateBack(null)
                } else {
                    deliverResult(bundleOf("update_filter_key" to filterKey), fragment, "request_filter_update")
                    fragment.navigateBack(null)
                }
                // Logging comes after navigateBack, so it runs on both paths, after navigation has
                // already been requested.
                fragment.logEvent("click_done_other_filter", null)
            }
        }
    }
}
