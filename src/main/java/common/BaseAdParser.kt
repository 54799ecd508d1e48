/*
 * Holds no state. Every method forwards to an androidx call or an extension function with the
 * fragment as receiver. At most it adds a small default, such as turning a null result bundle into
 * an empty one or dropping the navigation options and flags.
 */
package common

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import app.extensions.navigateTo
import extensions.loadBannerAndNative
import extensions.logScreen
import extensions.showInterstitial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import extensions.logEvent as logFragmentEvent

/**
 * The screens' shared helpers in the static form the switch and Java classes call them
 * (navigation, fragment results, ads, logging, coroutine start).
 */
object BaseAdParser {
    /** Rethrows the failure a resumed coroutine step carries. */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        // Values that are not a Result pass through; a failed Result throws its exception, and a
        // successful one is discarded.
        if (value is Result<*>) value.getOrThrow()
    }

    /** Runs [action] each time a result arrives under [requestKey] for [fragment]. */
    @JvmStatic
    fun registerFragmentResultListener(fragment: Fragment, requestKey: String, action: Runnable) {
        // The key and bundle the listener receives are ignored, so only the arrival of a result
        // matters. Setting a listener again for the same key replaces the earlier one.
        fragment.setFragmentResultListener(requestKey) { _, _ -> action.run() }
    }

    @JvmStatic
    fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle?) {
        // setFragmentResult takes a non-null bundle, so a missing result is sent as an empty one.
        fragment.setFragmentResult(requestKey, result ?: Bundle())
    }

    /** Navigates by action [id] with [args]; [flags] is the call form's unused default mask. */
    @JvmStatic
    fun navigate(fragment: Fragment, id: Int, args: Bundle?, flags: Int) = fragment.navigateTo(id, args)

    @JvmStatic
    fun navigate(fragment: Fragment, id: Int, args: Bundle?, navOptions: NavOptions?, flags: Int) =
        fragment.navigateTo(id, args)

    /**
     * The job is cancelled with the fragment's lifecycleScope when the fragment is destroyed.
     */
    @JvmStatic
    fun launchInScope(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launch(block = block)

    @JvmStatic
    fun showFullScreenAd(fragment: Fragment, key: String, next: Runnable) = fragment.showInterstitial(key, next)

    /**
     * The extension is imported as logFragmentEvent because a call to logEvent here would resolve
     * to this method.
     */
    @JvmStatic
    fun logEvent(fragment: Fragment, name: String, params: Map<String, Any?>?) = fragment.logFragmentEvent(name, params)

    @JvmStatic
    fun trackScreen(fragment: Fragment, name: String) = fragment.logScreen(name)

    @JvmStatic
    fun loadAd(fragment: Fragment, bannerKey: String, nativeKey: String, banner: ViewGroup, native: ViewGroup) =
        fragment.loadBannerAndNative(bannerKey, nativeKey, banner, native)

    /** Opens the camera preview with [args] (the call form leaves the action at its default). */
    @JvmStatic
    fun navigateWithArgs(fragment: Fragment, args: Bundle?, navOptions: NavOptions?, flags: Int) =
        fragment.navigateTo(com.veltelix.pirates.face.delay.R.id.move_to_camera_preview, args)
}
