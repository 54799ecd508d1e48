package adconfig

import android.content.Context

/** Holds the context that ProviderFactory builds the ad debugger's local ad config from. */
class LocalAdConfig(val context: Context)
