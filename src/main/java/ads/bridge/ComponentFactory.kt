/*
 * Builds one video-playback part per call from the container's lazily held services. Kinds 1 to 6
 * construct a new object on each call, while kind 0 returns and logs the configured player type.
 */
package ads.bridge

import android.util.Log
import kotlin.jvm.internal.Lambda

/**
 * Creates one of the components of an [AdContext]; [kind] selects which one.
 */
class ComponentFactory(private val container: AdContext, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Falls back to EXO_PLAYER when the config, its video settings or the player type
                // is null.
                val playerType = container.sdkConfig().get()?.videoSettings?.playerType ?: VideoPlayerType.EXO_PLAYER
                Log.d(VideoPlayerLog.TAG, "Video player type: $playerType")
                playerType
            }
            // Kinds 1 and 3 return surface factories of kind 0 and kind 1.
            1 -> SurfaceFactory(container, 0)
            2 -> {
                val videoCache = container.videoCache.value
                val videoDownloader = container.videoDownloader.value
                VideoPreloader(videoDownloader, videoCache)
            }
            3 -> SurfaceFactory(container, 1)
            4 -> VideoStore(container.videoCache.value)
            5 -> TrackingService(container.sdkEnvironment.value, container.eventTracker.value)
            6 -> VideoDownloader(container.downloadClient())
            else -> container.defaultComponent()
        }
    }
}
