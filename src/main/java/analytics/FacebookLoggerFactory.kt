package analytics

import android.content.Context

/** Holds the context that ProviderFactory builds the Facebook event logger from. */
class FacebookLoggerFactory(val context: Context)
