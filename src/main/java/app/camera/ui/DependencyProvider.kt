/*
 * Supplies one dependency each time it is invoked, chosen by kind: 0 resolves PlayerController
 * from Koin, 1 resolves PreviewDependency, and any other value returns the fragment itself.
 */
package app.camera.ui

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import org.koin.android.ext.android.getKoin
import player.PlayerController
import preview.PreviewDependency

internal class DependencyProvider(
    val fragment: CameraPreviewFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getKoin().get<PlayerController>(PlayerController::class, null)
            1 -> fragment.getKoin().get<PreviewDependency>(PreviewDependency::class, null)
            else -> fragment
        }
    }
}
