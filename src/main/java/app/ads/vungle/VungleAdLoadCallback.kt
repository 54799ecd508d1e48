/*
 * Waits for the Vungle SDK's initialization to finish, then acts on the result. On success it
 * builds a RewardedAd for the placement, hooks the adapter up as its listener and starts a load.
 * On failure it logs the error and passes it on through the adapter.
 */
package app.ads.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.RewardedAd

class VungleAdLoadCallback(
    private val adapter: VungleMediationAdapter,
    private val context: Context,
    private val placementId: String
) : VungleInitCallback {

    override fun onInitSuccess() {
        val adConfig = VungleMediationAdapter.a(adapter)
        VungleMediationAdapter.f(adapter, RewardedAd(context, placementId, adConfig))
        VungleMediationAdapter.c(adapter).setAdListener(adapter)
        // A null or empty user id is skipped, so the ad is then loaded without one.
        if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
            VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
        }
        // The load starts only after the listener is set, so the adapter gets this load's
        // callbacks.
        VungleMediationAdapter.c(adapter).load(null)
    }

    override fun onInitFailure(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        VungleMediationAdapter.b(adapter).onFailure(error)
    }
}
