package ads.bridge

import kotlinx.coroutines.Dispatchers

import requestoptions.RequestMode
import requestoptions.RequestPriority
import requests.RequestRunner

/** Runs the request for [TaskScope] with the application context on the main dispatcher. */
internal val initCoroutine: suspend (TaskScope) -> Result<Any?> = { scope ->
    val context = SdkUtils.appContext()
    RequestRunner.execute(scope, context, RequestMode.PRIMARY, RequestPriority.STANDARD, Dispatchers.Main)
}
