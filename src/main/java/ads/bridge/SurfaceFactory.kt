/*
 * Turns a surface and its callbacks into a video player, choosing the implementation by kind.
 */
package ads.bridge

import android.content.Context
import android.view.SurfaceView
import kotlin.jvm.internal.Lambda

/**
 * Builds a video player on a surface; [kind] 0 builds the context based player, any other value the other one.
 */
class SurfaceFactory(private val container: AdContext, private val kind: Int) :
    Lambda<Any>(5), (Context, SurfaceView, AspectRatio?, IdStore, FrameCallback) -> Any {

    override fun invoke(
        context: Context,
        surfaceView: SurfaceView,
        aspectRatio: AspectRatio?,
        idStore: IdStore,
        frameCallback: FrameCallback
    ): Any {
        // Kind 0 uses the context and the container's video store but ignores frameCallback. Any
        // other kind ignores the context and passes the widget scope and frameCallback instead.
        // Both read requestStrategy from the container on each call.
        return when (kind) {
            0 -> ExoVideoPlayer(
                context,
                container.videoStore.value,
                surfaceView,
                aspectRatio,
                idStore,
                container.requestStrategy.value
            )
            else -> MediaVideoPlayer(
                surfaceView,
                aspectRatio,
                idStore,
                container.requestStrategy.value,
                container.widgetScope.value,
                frameCallback
            )
        }
    }
}
