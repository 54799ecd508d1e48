package ads.bridge

import android.content.Context

import java.util.concurrent.ScheduledExecutorService

/** Immutable bundle of the dependencies used to start the SDK. */
class SdkDependencies(
    val context: Context?,
    val executor: ScheduledExecutorService?,
    val sdkInitializer: SdkInitializer,
    tokenGenerator: TokenGenerator,
    val identity: RewardLoadCallback,
)
