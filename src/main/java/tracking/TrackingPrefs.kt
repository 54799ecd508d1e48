package tracking

import android.content.Context

/** Holds the context that ProviderFactory builds the tracking preferences from. */
class TrackingPrefs(val context: Context)
