/*
 * Each call returns a new AdRequest with no extras or targeting added.
 */
package admob

import com.google.android.gms.ads.AdRequest

/** Builds the AdRequest for rewarded loads. */
class AdmobRewardRequestBuilder {
    fun build(): AdRequest = AdRequest.Builder().build()
}
