// Stand-in for the app's absent ad module com.veltelix.ads: the EventBus event posted when an interstitial is dismissed, which no registry serves: only the members the app's files call.
package com.veltelix.ads.ads.utility;

public class OnInterstitialAdDismiss {
}
