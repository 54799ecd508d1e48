/*
 * Runs a one-argument callback chosen by an integer type, casting both the argument and the
 * receiver to the classes that type expects. Several types share one branch that forwards a View
 * to the fragment's own click handler. Other types select a sound or filter, start a countdown,
 * open a video detail, change the language through a view model task, or show an ad with a
 * follow-up. Type 15 dispatches on a Setting to navigation, share or view intents, a rate sheet,
 * or a consent info update that reports back through AdLoadListener or UpdateFailureHandler. Any
 * type outside 0 to 18 is handled as a filter selection.
 */
package app.filter.diff

import ads.bridge.AdClosedAction
import ads.bridge.UpdateFailureHandler
import ads.consent.AdLoadListener
import ads.consent.ConsentManager
import ads.consent.DisplayAdsDefaultImpl
import ads.rate.RateAppBottomSheetFragment
import Bc.h0_2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.addfilter.SelectFilterTask
import app.camera.ui.CountdownStarter
import app.core.launchInViewModel
import app.extensions.launchOnLifecycle
import extensions.logEvent
import app.extensions.navigateTo
import app.extensions.shareVideo
import app.extensions.showFullAd
import app.extensions.showNative
import app.language.ChangeLanguageTask
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.AppLanguage
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import com.veltelix.pirates.face.delay.domain.model.Setting
import com.veltelix.pirates.face.delay.domain.model.SharePlatform
import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import com.veltelix.pirates.face.delay.presentation.page.add_filter.AddFilterFragment
import com.veltelix.pirates.face.delay.presentation.page.add_sound.AddSoundFragment
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import com.veltelix.pirates.face.delay.presentation.page.home.library.LibraryFragment
import com.veltelix.pirates.face.delay.presentation.page.language.LanguageSettingFragment
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment
import com.veltelix.pirates.face.delay.presentation.page.result_share.ResultShareFragment
import com.veltelix.pirates.face.delay.presentation.page.setting.SettingFragment
import com.veltelix.pirates.face.delay.presentation.page.video_detail.MyVideoDetailFragment
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.update

/** One-argument callbacks; [type] selects which action runs on [receiver]. */
class EventDispatcher(
    private val type: Int,
    private val receiver: Any,
) : (Any) -> Unit {
    /**
     * Each branch casts value and receiver to the types it expects. Pairing a type with the wrong
     * objects throws ClassCastException.
     */
    override operator fun invoke(value: Any) {
        // Types 1 to 6, 11 and 12, and 16 to 18 each share a branch. In those branches the View
        // passed in, not the type, is what reaches the fragment's handler.
        when (type) {
            0 -> {
                val sound = value as Sound
                val fragment = receiver as AddSoundFragment
                // Tapping the sound that is already selected does nothing. Otherwise the sound
                // becomes the selection, and an empty url marks the no-sound entry for logging.
                if (!sound.selected) {
                    val viewModel = fragment.selectionViewModel
                    viewModel.selectSound(sound)
                    val eventName = if (sound.url.isEmpty()) "click_no_sound_list" else "click_play_sound"
                    fragment.logEvent(eventName, null)
                }
            }

            1, 2, 3, 4, 5, 6 -> {
                val v = value as View
                val fragment = receiver as CameraPreviewFragment
                fragment.onClickListener(v)
            }

            7 -> {
                val countdownTime = value as CountdownTime
                val fragment = receiver as CameraPreviewFragment
                // The countdown starts through launchOnLifecycle with a CountdownStarter that
                // holds the chosen time. The logged label is the CountdownTime's string resource,
                // resolved in the fragment's current locale.
                fragment.launchOnLifecycle(CountdownStarter(fragment, countdownTime, null))
                val label = fragment.getString(countdownTime.label)
                fragment.logEvent("click_choose_other_countdown", mapOf("countdown_timelength" to label))
            }

            8 -> {
                // The value must be a Throwable, and it is passed on unchanged.
                val throwable = value as Throwable
                (receiver as h0_2).a(throwable)
            }

            9 -> {
                val myVideo = value as MyVideo
                val fragment = receiver as LibraryFragment
                fragment.logEvent("click_detailed_my_video", null)
                val args = Bundle()
                // Only the id travels in the navigation arguments, under the key videoId, not the
                // MyVideo object itself.
                args.putInt("videoId", myVideo.id)
                fragment.navigateTo(R.id.action_mainFragment_to_myVideoDetailFragment, args)
            }

            10 -> {
                val language = value as AppLanguage
                val fragment = receiver as LanguageSettingFragment
                val viewModel = fragment.languageViewModel
                // The change is handed to launchInViewModel as a ChangeLanguageTask for the tapped
                // language. It runs on every tap, including taps after the first.
                launchInViewModel(viewModel, ChangeLanguageTask(viewModel, language, null))
                val _initialized = fragment.initialized
                // Because initialized is set to true here, the native ad is requested only on the
                // first language tap while the flag stays false. Later taps only change the
                // language.
                if (!_initialized) {
                    fragment.initialized = true
                    val _binding = fragment.binding!!
                    fragment.showNative(_binding.frNative, "native_language")
                }
            }

            11, 12 -> {
                val v = value as View
                val fragment = receiver as ResultPreviewFragment
                fragment.onViewClicked(v)
            }

            13 -> {
                val filterPreview = value as FilterPreview
                val fragment = receiver as ResultPreviewFragment
                // The tapped FilterPreview goes into AdClosedAction with code 16, the ad's
                // follow-up action. The click is logged right after the ad is requested.
                fragment.showFullAd("full_recommend", AdClosedAction(16, fragment, filterPreview))
                fragment.logEvent("click_choose_other_filter_preview_result", null)
            }

            14 -> {
                value as SharePlatform
                val fragment = receiver as ResultShareFragment
                fragment.shareVideo(fragment.shareUrl)
                fragment.logEvent("click_share_video_result", null)
            }

            15 -> {
                val setting = value as Setting
                val fragment = receiver as SettingFragment
                when (setting) {
                    Setting.LANGUAGE -> {
                        fragment.navigateTo(R.id.action_mainFragment_to_languageSettingFragment)
                    }

                    Setting.FEEDBACK -> {
                        fragment.navigateTo(R.id.action_mainFragment_to_feedbackFragment)
                    }

                    Setting.SHARE_APP -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            val subject = fragment.getString(R.string.app_name)
                            try {
                                val packageName = activity.packageName
                                // This builds a plain-text SEND intent with the app name as its
                                // subject and an invite text that embeds this app's package name.
                                // trimIndent removes the blank first and last lines and the shared
                                // indentation.
                                val intent = Intent("android.intent.action.SEND")
                                intent.type = "text/plain"
                                intent.putExtra("android.intent.extra.SUBJECT", subject)
                                intent.putExtra(
                                    "android.intent.extra.TEXT",
                                    ("\n               I would like invite you to download this app\n\nhttps://play.google.com/store/apps/details?id="
                                        + packageName + "\n               ").trimIndent(),
                                )
                                // The chooser lets the user pick a target app. Any exception from
                                // starting it is caught here, so the tap simply has no effect.
                                activity.startActivity(Intent.createChooser(intent, "Choose one"))
                            } catch (e: Exception) {
                            }
                        }
                    }

                    Setting.RATE_APP -> {
                        val appName = fragment.getString(R.string.app_name)
                        // The sheet is shown only while the fragment is added and not detached,
                        // since showing it needs the fragment's childFragmentManager.
                        if (fragment.isAdded && !fragment.isDetached) {
                            val sheet = RateAppBottomSheetFragment()
                            sheet.arguments = bundleOf("email" to "support@mail.example", "appName" to appName)
                            sheet.show(fragment.childFragmentManager, "RateAppBottomSheetFragment")
                        }
                    }

                    Setting.PRIVACY_POLICY -> {
                        val context = fragment.context
                        if (context != null) {
                            try {
                                // The policy page opens through a VIEW intent. If no app can
                                // handle it, the exception is caught and its trace printed.
                                context.startActivity(
                                    Intent("android.intent.action.VIEW", Uri.parse("https://www.company.example/privacy-policy.php")),
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    Setting.GDPR_MESSAGE -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            // DisplayAdsDefaultImpl.instance is created from this activity only
                            // when it is still null. From then on it is non-null, which is why the
                            // next line reads it with !!.
                            if (DisplayAdsDefaultImpl.instance == null) {
                                DisplayAdsDefaultImpl.instance = DisplayAdsDefaultImpl(activity)
                            }
                            val ad = DisplayAdsDefaultImpl.instance!!
                            val fullState = ad.fullState
                            // Both flags start true. outState goes to both AdLoadListener and
                            // UpdateFailureHandler as the same object, so each callback sees
                            // changes the other makes.
                            val fullLifecycleAtomic = AtomicBoolean(true)
                            val outState = AtomicBoolean(true)
                            val onlyExitApp = ConsentManager.isPrivacyRequired(activity)
                            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                            // The request sets no debug settings and marks the user as not under
                            // the age of consent.
                            val params = ConsentRequestParameters.Builder()
                                .setConsentDebugSettings(null)
                                .setTagForUnderAgeOfConsent(false)
                                .build()
                            // The privacy options status is read before requestConsentInfoUpdate
                            // is called, so it reflects state from before this request.
                            val isConsentFormAvailable = consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                            // requestConsentInfoUpdate completes asynchronously. Success goes to
                            // AdLoadListener and failure to UpdateFailureHandler, so nothing in
                            // this branch can depend on the result.
                            consentInformation.requestConsentInfoUpdate(
                                activity,
                                params,
                                AdLoadListener(isConsentFormAvailable, fullState, activity, fragment, outState, fullLifecycleAtomic, onlyExitApp),
                                UpdateFailureHandler(16, outState, fragment),
                            )
                        }
                    }
                }
            }

            16, 17, 18 -> {
                val v = value as View
                val fragment = receiver as MyVideoDetailFragment
                fragment.onClickListener(v)
            }

            else -> {
                // Every type not matched above lands here, so the value must be a Filter and the
                // receiver an AddFilterFragment.
                val filter = value as Filter
                val fragment = receiver as AddFilterFragment
                val _viewModel = fragment.viewModel
                // Selection is handed to launchInViewModel as a SelectFilterTask, and the click is
                // logged right after the hand-off.
                launchInViewModel(_viewModel, SelectFilterTask(_viewModel, filter, null))
                fragment.logEvent("click_choose_other_filter", null)
            }
        }
    }
}
