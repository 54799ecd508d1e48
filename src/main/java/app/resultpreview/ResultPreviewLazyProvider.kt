/*
 * Produces a value on demand according to kind. Kind 0 resolves a SaveResultUseCase from the
 * fragment's scope, 1 returns the fragment's arguments or throws if they are null, and any other
 * kind returns the fragment itself.
 */
package app.resultpreview

import app.usecase.SaveResultUseCase
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment
import app.common.Scopes

class ResultPreviewLazyProvider(
    val fragment: ResultPreviewFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> return Scopes.scopeOf(fragment).get<SaveResultUseCase>(SaveResultUseCase::class, null)
            1 -> {
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return arguments
            }
            else -> return fragment
        }
    }
}
