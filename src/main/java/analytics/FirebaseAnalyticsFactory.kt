package analytics

import android.content.Context

/** Holds the context that ProviderFactory builds Firebase Analytics from. */
class FirebaseAnalyticsFactory(val context: Context)
