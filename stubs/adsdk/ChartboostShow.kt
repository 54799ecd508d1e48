// Stand-ins for Chartboost SDK internals (the show task and its presenter, request dispatcher, connectivity
// check, tracking event, security provider install listener), which no registry serves: only the members the
// app's files call. Nothing is shown or tracked.
package adsdk

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import aderror.ShowError
import com.google.android.gms.security.ProviderInstaller
import java.util.concurrent.atomic.AtomicInteger

object Connectivity {
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

enum class EventType { START }

class TrackingEvent(
    val type: EventType,
    val message: String,
    val adType: String,
    val location: String?,
    val mediation: Any?,
    val flags: Int,
    val kind: Int
)

class ShowAdUnit(val hasVideo: Boolean, val videoUrl: String?, val videoFile: String?)

class AppRequest(val location: String) {
    var adUnit: ShowAdUnit? = null
    var started = false
}

class AdShowState {
    var appRequest: AppRequest? = null
}

class AdTypeInfo(val label: String)

class ShowDependencies(val context: Context)

class AssetStore {
    fun hasAssets(ad: ShowAdUnit): Boolean = false
}

class VideoRepository {
    fun prepare(url: String, file: String, showImmediately: Boolean, callback: VideoReadyCallback) {}
}

class AdPresenter(val dependencies: ShowDependencies, val adType: AdTypeInfo) {
    var currentTask: AdShowTask? = null
    val assetStore = AssetStore()
    val videoRepository = VideoRepository()

    fun failShow(request: AppRequest, error: ShowError) {}

    fun rejectShow(request: AppRequest, error: ShowError) {}

    fun track(event: TrackingEvent) {}

    fun render(request: AppRequest) {}
}

class AdShowTask(val presenter: AdPresenter) {
    val state = AdShowState()
}

class VideoReadyCallback(val presenter: AdPresenter, val request: AppRequest)

class RequestDispatcher {
    val requestCounter = AtomicInteger()

    fun dispatch(request: Any?, number: Int, retry: Boolean) {}
}

class SecurityProviderInstaller(val context: Context) : ProviderInstaller.ProviderInstallListener {
    override fun onProviderInstalled() {}

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {}
}
