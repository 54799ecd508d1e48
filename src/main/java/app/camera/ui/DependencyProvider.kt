package app.camera.ui

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import player.PlayerController
import preview.PreviewDependency

internal class DependencyProvider(
    val fragment: CameraPreviewFragment,
    private val kind: Int
) : Function0<Any> {
    /**
     * Kind 0 resolves PlayerController, kind 1 resolves PreviewDependency, and any other kind
     * returns the fragment itself.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> cd.d_2.p(fragment).a(PlayerController::class, null)
            1 -> cd.d_2.p(fragment).a(PreviewDependency::class, null)
            else -> fragment
        }
    }
}
