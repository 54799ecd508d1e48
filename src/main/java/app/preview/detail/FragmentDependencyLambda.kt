/*
 * Supplies a value for the fragment, chosen by dependencyType when invoked. 0 resolves a
 * PlayerManager and 1 a SharedViewModel from the fragment's scope. 2 returns the fragment's
 * arguments and throws if they are null. Any other value returns the fragment itself.
 */
package app.preview.detail

import app.common.Scopes
import app.player.PlayerManager
import app.shared.SharedViewModel
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment
import kotlin.jvm.internal.Lambda

class FragmentDependencyLambda(
    val fragment: ItemPreviewDetailFragment,
    val dependencyType: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when(dependencyType) {
            0 -> Scopes.scopeOf(fragment).get(PlayerManager::class, null)
            1 -> Scopes.scopeOf(fragment).get(SharedViewModel::class, null)
            2 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
}
