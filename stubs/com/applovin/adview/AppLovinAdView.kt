// Stand-ins for AppLovin SDK ad view types (view, display error code, event listener, fullscreen observer), which no registry serves: only the members the app's files call.
package com.applovin.adview

class AppLovinAdView

enum class AppLovinAdViewDisplayErrorCode { UNSPECIFIED }

interface AppLovinAdViewEventListener

class AppLovinFullscreenAdViewObserver
