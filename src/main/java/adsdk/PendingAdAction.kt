package adsdk

/** An ad step queued until the ad layer is ready; TaskRunnable case 27 runs it. */
fun interface PendingAdAction : Runnable
