// Stand-in for ironSource's native ad smash listener, which no registry serves: only the members the app's files call.
package com.ironsource.mediationsdk.ads.nativead.interfaces

interface NativeAdSmashListener
