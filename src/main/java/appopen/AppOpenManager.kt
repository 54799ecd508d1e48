package appopen

import com.google.android.gms.ads.appopen.AppOpenAd

/** Holds the loaded app-open ad, if any (DispatchTask2 case 23 shows it). */
class AppOpenManager {
    var appOpenAd: AppOpenAd? = null
}
