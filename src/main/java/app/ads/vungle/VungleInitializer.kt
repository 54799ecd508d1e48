/*
 * Runs the Vungle SDK's initialization once and shares the result with every caller that asks
 * while it runs. Callers that arrive before or during initialization are queued. When the SDK
 * reports back, each queued caller gets success or failure, and the queue is cleared.
 */
package app.ads.vungle

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VunglePrivacySettings
import java.util.concurrent.atomic.AtomicBoolean

object VungleInitializer : InitializationListener {
    /**
     * True only while an initialization is in flight. Both SDK callbacks reset it.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)
    /**
     * Callers waiting for the current initialization's result.
     */
    private val pendingListeners: MutableList<VungleInitCallback> = ArrayList()

    init {
        VungleAds.setIntegrationName(VungleAds.WrapperFramework.admob, "7.4.1.0".replace('.', '_'))
    }

    // Passes the child-directed treatment tag on to Vungle; an unspecified tag leaves it untouched.
    @JvmStatic
    fun setCoppaStatus(coppaStatus: Int) {
        when (coppaStatus) {
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE -> VunglePrivacySettings.setCOPPAStatus(false)
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE -> VunglePrivacySettings.setCOPPAStatus(true)
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED -> {}
        }
    }

    fun initialize(appId: String, context: Context, listener: VungleInitCallback) {
        // Once the SDK is ready, callers are answered at once and never queued.
        if (VungleAds.isInitialized()) {
            listener.onInitSuccess()
            return
        }

        // getAndSet returns the old value. True means another call already started init, so this
        // caller only waits in the queue.
        if (initialized.getAndSet(true)) {
            pendingListeners.add(listener)
            return
        }
        // The child-directed tag from the MobileAds request configuration is applied before init
        // starts.
        setCoppaStatus(MobileAds.getRequestConfiguration().tagForChildDirectedTreatment)
        VungleAds.init(context, appId, this)
        pendingListeners.add(listener)
    }

    override fun onError(error: VungleError) {
        val adError = VungleMediationAdapter.getAdError(error)
        for (listener in pendingListeners) {
            listener.onInitFailure(adError)
        }
        pendingListeners.clear()
        // Clearing the flag lets a later initialize call try init again after a failure.
        initialized.set(false)
    }

    override fun onSuccess() {
        for (listener in pendingListeners) {
            listener.onInitSuccess()
        }
        pendingListeners.clear()
        // Later calls are answered through the isInitialized check above, not this flag.
        initialized.set(false)
    }
}
