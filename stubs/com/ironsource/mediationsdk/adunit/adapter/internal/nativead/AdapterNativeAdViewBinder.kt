// Stand-in for ironSource's native ad view binder, which no registry serves: only the members the app's files call.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

class AdapterNativeAdViewBinder
