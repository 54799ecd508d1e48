/*
 * Handles ad state changes and video completion. A shown ad posts a reward callback to the
 * manager's main-thread handler. A finished video queues a report request filled from the ad unit,
 * with the playback times in seconds.
 */
package ads.bridge

class AdUnitRenderer(
    private val adUnit: AdUnit,
    private val state: AdState?,
    private val rewardState: RewardState,
    private val adUnitRendererImpressionCallback: ImpressionCallback
) : AdEventListener {
    override fun onStateChanged() {
        when (state) {
            LOADED -> {
                val code = AdStateCodes.loadedCode
            }
            SHOWN -> {
                val location = adUnit.location
                val rewardAmount = adUnit.rewardAmount
                val manager = adUnitRendererImpressionCallback.adUnitManager
                // Without a manager nothing is posted, so no reward callback fires.
                if (manager != null) {
                    val ad = manager.ad
                    val adCallback = manager.adCallback
                    manager.mainThread.handler().post(RewardRunnable(adCallback, ad, location, rewardAmount))
                }
            }
            else -> {}
        }
    }

    override fun onVideoComplete(videoLocation: String, currentTime: Float?, maxVideoDuration: Float?) {
        val adId = adUnit.adId
        val cgn = adUnit.cgn
        val rewardAmount = adUnit.rewardAmount
        val rewardCurrency = adUnit.rewardCurrency
        // A fresh response holder replaces any earlier one before the request that uses
        // rewardState is built.
        rewardState.response = ResponseHolder()
        val request = ApiRequest(
            "https://live.chartboost.com",
            "/api/video-complete",
            (rewardState.bodyBuilder as RequestBodyBuilder).build(),
            3,
            rewardState,
            rewardState.tracker as RequestTracker,
            0
        )
        request.put("location", videoLocation)
        request.put("reward", rewardAmount)
        request.put("currency-name", rewardCurrency)
        request.put("ad_id", adId)
        request.put("force_close", false)
        request.put("cgn", cgn)

        // Durations arrive in milliseconds and are sent in seconds.
        val totalDuration = maxVideoDuration!!
        val millisPerSecond = 1000f
        request.put("total_time", totalDuration / millisPerSecond)
        request.put("playback_time", currentTime!! / millisPerSecond)
        Validator.log(VideoCompleteLog.TAG, "TotalDuration: $maxVideoDuration PlaybackTime: $currentTime")
        (rewardState.requestQueue as RequestQueue).enqueue(request)
    }
}
