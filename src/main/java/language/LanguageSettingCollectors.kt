/*
 * Callable classes the language screen uses as flow collectors and lazy callbacks.
 * LanguageCollector pushes each list into the recycler's LanguageAdapter. LanguageAdsCollector
 * toggles the ad slot's visibility. LanguageSettingCallback chooses its action by kind.
 */
package language

import app.filter.diff.EventDispatcher
import com.veltelix.pirates.face.delay.domain.model.LanguageSettingItem
import com.veltelix.pirates.face.delay.presentation.page.language.LanguageSettingFragment
import extensions.popBackStack
import kotlin.coroutines.Continuation

/** Shows each language list in the screen's adapter. */
class LanguageCollector(
    private val fragment: LanguageSettingFragment,
    completion: Continuation<*>?,
) : suspend (List<LanguageSettingItem>) -> Unit {
    /**
     * The cast expects the recycler's adapter to already be a LanguageAdapter when a list arrives.
     */
    override suspend fun invoke(items: List<LanguageSettingItem>) {
        (fragment.binding.recycler.adapter as LanguageAdapter).submitList(items)
    }
}

/** The native ad slot shows once the list is ready. */
class LanguageAdsCollector(
    private val fragment: LanguageSettingFragment,
    completion: Continuation<*>?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(ready: Boolean) {
        // GONE when not ready, so the hidden slot also takes no space.
        fragment.binding.nativeAd.visibility = if (ready) android.view.View.VISIBLE else android.view.View.GONE
    }
}

/** Kind 0 is the back button (goes back); any other kind builds the list's adapter. */
class LanguageSettingCallback(private val fragment: LanguageSettingFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // The result is Any: popBackStack's Boolean for kind 0, otherwise a new LanguageAdapter
        // built with EventDispatcher(10, fragment). Every non-zero call builds a fresh adapter.
        0 -> fragment.popBackStack(null)
        else -> LanguageAdapter(EventDispatcher(10, fragment))
    }
}
