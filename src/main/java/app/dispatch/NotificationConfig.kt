package app.dispatch

import android.content.Context

/** Holds the context that ProviderFactory builds notification settings from. */
class NotificationConfig(val context: Context)
