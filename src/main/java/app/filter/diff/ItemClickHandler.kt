/*
 * Routes one callback to one of four actions by kind, casting target, payload and the callback
 * argument to the types that kind expects. Kinds 0 and 1 forward the stored Sound or Setting to a
 * SoundViewHolder or SettingAdapter and ignore the argument. Kind 2 reports a FormError to a
 * ConsentFormCallback, guarded by a shared AtomicBoolean. Any other kind treats the argument as a
 * page position in a CommonOnBoardingModuleFragment: it posts the page type on the default
 * EventBus, switches the visible controls and ads for that page, and sets the next-ad badge.
 */
package app.filter.diff

import clicks.OnboardingClickListener
import com.veltelix.ads.ads.utility.OnOnboardingItemChange
import com.veltelix.pirates.face.delay.domain.model.Setting
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import com.google.android.ump.FormError
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import consent.ConsentFormCallback
import org.greenrobot.eventbus.EventBus
import extensions.hide
import extensions.show
import settings.SettingAdapter
import java.util.concurrent.atomic.AtomicBoolean

// Shared callback whose action is chosen by [kind]
class ItemClickHandler(val kind: Int, val target: Any?, val payload: Any?) : (Any) -> Unit {
    /**
     * A kind paired with the wrong target, payload or argument types fails here with a
     * ClassCastException when it is invoked, not when it is constructed.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val sound = payload as Sound
                (target as SoundViewHolder).onSoundSelected(sound)
            }

            1 -> {
                val item = payload as Setting
                (target as SettingAdapter).onSettingClick(item)
            }

            2 -> {
                val error = value as FormError
                val isShowPermissionForm = target as AtomicBoolean
                val onPermissionCallback = payload as ConsentFormCallback
                // getAndSet(false) lets only the first error through while the flag is true; later
                // errors are dropped until the flag is set back to true.
                if (isShowPermissionForm.getAndSet(false)) {
                    onPermissionCallback.onFailure(error)
                }
            }

            else -> {
                // The argument must be a valid index into onboardingItems, because an out-of-range
                // position throws at the list lookup below.
                val position = value as Int
                with((target as CommonOnBoardingModuleFragment)) {
                    val currentItemConfig = onboardingItems[position]
                    // The page-change event is posted before any branch runs, so listeners are
                    // told about every page, including advertisement pages.
                    EventBus.getDefault().post(OnOnboardingItemChange(currentItemConfig.type))
                    when {
                        // Full native ad page
                        currentItemConfig.type == "advertisement" -> {
                            // This branch is tested first, so an advertisement item at the last
                            // position takes it instead of the last-page branch. All pending
                            // handler messages are dropped, and the regular controls are replaced
                            // by the full-native next button.
                            handler.removeCallbacksAndMessages(null)
                            binding.pageIndicator.hide()
                            binding.adContainer.hide()
                            binding.nextButton.hide()
                            setControlsVisible(false)
                            binding.fullNativeNextButton.show()
                            binding.fullNativeNextButton.setOnClickListener(OnboardingClickListener(this, 1))
                            viewModelLazy.value.pageState.update(currentItemConfig.type)
                            com.facebook.applinks.b_2.E(this, "show_full_native_onboarding_md")
                        }

                        // Last onboarding page
                        position == onboardingItems.size - 1 -> {
                            // Controls are made visible only on this page. The handler's pending
                            // messages are cleared before it is passed to the call below, along
                            // with the third slot name and this item's layout resource.
                            binding.adContainer.show()
                            binding.nextButton.show()
                            binding.pageIndicator.show()
                            binding.fullNativeNextButton.hide()
                            setControlsVisible(true)
                            handler.removeCallbacksAndMessages(null)
                            com.facebook.appevents.m.C(
                                requireActivity(),
                                this,
                                handler,
                                binding.adContainer,
                                "native_onboard3",
                                currentItemConfig.nativeAdsLayoutRes
                            )
                            viewModelLazy.value.pageState.update(currentItemConfig.type)
                            com.facebook.applinks.b_2.E(this, "show_onboarding_3_md")
                        }

                        else -> {
                            binding.adContainer.show()
                            // Only positions 0 and 1 pass an ad slot name. Position 0 takes its
                            // layout from the handler's payload, cast to Int? here, instead of
                            // from the item config. Other middle positions make no such call.
                            if (position == 0) {
                                handler.removeCallbacksAndMessages(null)
                                com.facebook.appevents.m.C(
                                    requireActivity(),
                                    this,
                                    handler,
                                    binding.adContainer,
                                    "native_onboard1",
                                    payload as Int?
                                )
                                com.facebook.applinks.b_2.E(this, "show_onboarding_1_md")
                            } else if (position == 1) {
                                handler.removeCallbacksAndMessages(null)
                                com.facebook.appevents.m.C(
                                    requireActivity(),
                                    this,
                                    handler,
                                    binding.adContainer,
                                    "native_onboard2",
                                    currentItemConfig.nativeAdsLayoutRes
                                )
                                com.facebook.applinks.b_2.E(this, "show_onboarding_2_md")
                            }
                            // Every middle page hides the full-native button, shows the next
                            // button and indicator, and calls setControlsVisible(false).
                            binding.nextButton.show()
                            binding.pageIndicator.show()
                            binding.fullNativeNextButton.hide()
                            setControlsVisible(false)
                            viewModelLazy.value.pageState.update(currentItemConfig.type)
                        }
                    }

                    // The badge warns that the next page is an advertisement. With items [intro,
                    // intro, advertisement], position 1 shows it, while position 2, being the
                    // last, hides it.
                    val nextPosition = position + 1
                    if (nextPosition < onboardingItems.size) {
                        val nextItem = onboardingItems.getOrNull(nextPosition)
                        if (nextItem != null && nextItem.type == "advertisement") {
                            binding.nextAdBadge.show()
                        } else {
                            binding.nextAdBadge.hide()
                        }
                    } else {
                        binding.nextAdBadge.hide()
                    }
                }
            }
        }
    }
}
