package ads.bridge

import kotlinx.coroutines.delay

// Suspends for the loader's configured delay
suspend fun BannerLoader.DelayCoroutine() {
    // Returns immediately for zero or negative delayMillis; cancelling the caller ends the wait.
    delay(delayMillis)
}
