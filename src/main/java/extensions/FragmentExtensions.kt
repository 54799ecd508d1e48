/*
 * Collects small fragment helpers: lifecycle-bound flow collection, analytics calls that do
 * nothing, system-bar padding, back-press handling and back-stack navigation. The flow collectors
 * and the back handler tie themselves to viewLifecycleOwner. They must therefore be called after
 * the view is created, and they end with it.
 */
package extensions

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects while the view is at least started; stops with the view.
 */
fun <T> Fragment.collectFlow(flow: Flow<T>, block: suspend (T) -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle restarts collection each time the view returns to STARTED, so a cold
        // flow is collected again from its start after the screen resumes.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }

/**
 * As collectFlow, but a new value cancels the block still running for the previous one.
 */
fun <T> Fragment.collectLatestFlow(flow: Flow<T>, block: suspend (T) -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest { block(it) }
        }
    }

/**
 * Analytics event. No analytics backend is wired into this build, so events go nowhere.
 */
@Suppress("UNUSED_PARAMETER")
fun Fragment.logEvent(name: String, params: Map<String, Any?>?) = Unit

/**
 * Analytics screen view; goes nowhere, as logEvent.
 */
@Suppress("UNUSED_PARAMETER")
fun Fragment.logScreen(name: String) = Unit

/**
 * Pads the view by the system bars, on top of the padding it has from its layout.
 */
fun Fragment.applySystemBarsPadding(view: View) {
    // The layout's padding is captured once, before any insets arrive. Adding the bars to the
    // current padding instead would grow it on every pass: with a top of 16 px and a 24 px status
    // bar, each pass sets 40, never 64.
    val left = view.paddingLeft
    val top = view.paddingTop
    val right = view.paddingRight
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        // Insets are returned unconsumed, so child views still receive them.
        insets
    }
    // Requests a pass so the padding applies even if insets were dispatched before the listener
    // was set.
    ViewCompat.requestApplyInsets(view)
}

/**
 * Runs the action instead of the default back navigation while the view exists.
 */
fun Fragment.handleBackPress(action: Runnable) {
    // The callback is registered with viewLifecycleOwner, so it is removed when the view is
    // destroyed; calling this before the view exists throws.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = action.run()
        }
    )
}

/**
 * Leaves this screen by its navigation back stack; with a destination id, pops back to that
 * destination instead.
 */
fun Fragment.popBackStack(destinationId: Int? = null): Boolean {
    // findNavController throws if the fragment is not hosted in a NavHost.
    val navController = findNavController()
    return if (destinationId == null) {
        navController.popBackStack()
    } else {
        // Passing false keeps the destination itself on the stack. The result is false when
        // nothing was popped, for example when the destination is not on the stack.
        navController.popBackStack(destinationId, false)
    }
}
