/*
 * Collects fragment helpers for navigation, results, toasts, video sharing and coroutines.
 * navigateTo climbs the fragment tree to find a NavController that knows the id. navigateBack and
 * deliverResult act on this fragment's own controller and result API. shareVideo turns a file path
 * into a content URI that another app can read.
 */
package app.extensions

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Navigates by action or destination [id], with [args], through the nearest NavController that
 * knows it: a tab inside Home's own graph reaches the main graph's actions this way.
 */
fun Fragment.navigateTo(id: Int, args: Bundle? = null) {
    // Checks this fragment, then each parent; the first NavHostFragment whose current destination
    // has the action, or whose graph has the node, does the navigation.
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment is NavHostFragment) {
            val navController = fragment.navController
            if (navController.currentDestination?.getAction(id) != null || navController.graph.findNode(id) != null) {
                navController.navigate(id, args)
                return
            }
        }
        fragment = fragment.parentFragment
    }
    // When no host matched, the nearest controller tries anyway, and Navigation throws
    // IllegalArgumentException for an id it does not know.
    findNavController().navigate(id, args)
}

/** Pops this fragment's back stack, to [destinationId] (inclusive of nothing) when given. */
fun Fragment.navigateBack(destinationId: Int?) {
    val navController = findNavController()
    // With false the destination itself stays on the stack; the Boolean result is dropped.
    if (destinationId == null) navController.popBackStack() else navController.popBackStack(destinationId, false)
}

/** Sets [result] under [requestKey] for the fragment the caller returns to. */
fun deliverResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.setFragmentResult(requestKey, result)
}

/** A short message under this view. */
fun View.showMessage(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** Opens the system share sheet with the video file at [path]. */
fun Fragment.shareVideo(path: String?) {
    if (path == null) return
    val context = requireContext()
    val file = File(path)
    // The authority must match the FileProvider declared for this package, and the file must lie
    // under that provider's configured paths, or getUriForFile throws.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    val intent = Intent(Intent.ACTION_SEND)
        .setType("video/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(intent, null))
}

/** Runs [block] in this fragment's lifecycle scope. */
fun Fragment.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)
