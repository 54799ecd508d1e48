package adsinit

/** The step run once the mobile ads SDK reports its start (TaskRunnable's default case). */
fun interface AdsInitTask : Runnable
