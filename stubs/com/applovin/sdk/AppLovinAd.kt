// Stand-in for the AppLovin SDK ad type, which no registry serves: only the members the app's files call.
package com.applovin.sdk

interface AppLovinAd
