// Stand-in for CameraView's AspectRatio factory with its cache (the cache is package-private in the served library): only the members the app's files call. The ratio is CameraView's own.
package sizing

import com.otaliastudios.cameraview.size.AspectRatio

object ImageUtils {
    @JvmField
    val cache = HashMap<String, AspectRatio>()

    @JvmStatic
    fun of(x: Int, y: Int): AspectRatio = AspectRatio.of(x, y)
}
