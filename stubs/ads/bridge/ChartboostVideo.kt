// Stand-ins for Chartboost SDK internals (ad context, video players and cache, info icon), which no registry serves: only the members the app's files call. No video is played or cached.
package ads.bridge

import android.content.Context
import android.view.SurfaceView
import java.util.concurrent.atomic.AtomicReference

enum class VideoPlayerType { EXO_PLAYER, MEDIA_PLAYER }

class VideoSettings(val playerType: VideoPlayerType?)

class SdkConfig(val videoSettings: VideoSettings?)

class AdContext {
    private val config = AtomicReference<SdkConfig?>(null)
    val videoCache: Lazy<Any?> = lazy { null }
    val videoDownloader: Lazy<Any?> = lazy { null }
    val videoStore: Lazy<Any?> = lazy { null }
    val sdkEnvironment: Lazy<Any?> = lazy { null }
    val eventTracker: Lazy<Any?> = lazy { null }
    val requestStrategy: Lazy<Any?> = lazy { null }
    val widgetScope: Lazy<Any?> = lazy { null }

    fun sdkConfig(): AtomicReference<SdkConfig?> = config

    fun downloadClient(): Any? = null

    fun defaultComponent(): Any? = null
}

class VideoPreloader(val downloader: Any?, val cache: Any?)

class VideoStore(val cache: Any?)

class TrackingService(val environment: Any?, val tracker: Any?)

class VideoDownloader(val client: Any?)

class AspectRatio

class IdStore

interface FrameCallback

class ExoVideoPlayer(
    val context: Context,
    val store: Any?,
    val surface: SurfaceView,
    val aspectRatio: AspectRatio?,
    val idStore: IdStore,
    val strategy: Any?
)

class MediaVideoPlayer(
    val surface: SurfaceView,
    val aspectRatio: AspectRatio?,
    val idStore: IdStore,
    val strategy: Any?,
    val scope: Any?,
    val frameCallback: FrameCallback
)

class PlayerController {
    @JvmField
    var started = false

    fun reset() {
        started = false
    }
}

enum class InfoIconPosition { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

data class Dimensions(val width: Double = 0.0, val height: Double = 0.0)
