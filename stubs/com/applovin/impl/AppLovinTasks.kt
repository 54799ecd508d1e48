// Stand-ins for AppLovin SDK internals (ad view, fullscreen and event tasks run from the merged switch classes; each does nothing), which no registry serves: only the members the app's files call.
package com.applovin.impl

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.adview.a_2
import com.applovin.sdk.AppLovinAd

class d5_2 {
    companion object {
        fun b(source: d5_2?, adView: a_2?, activity: Activity?, url: String?) {
        }
    }
}

class gc {
    companion object {
        fun P(listener: AppLovinAdViewEventListener?, ad: AppLovinAd?, view: AppLovinAdView?, code: AppLovinAdViewDisplayErrorCode?) {
        }
    }
}

class la_2

class ma_2 {
    companion object {
        fun b(source: ma_2?, task: la_2?, value: Any?, items: List<*>?) {
        }

        @JvmStatic
        fun a(owner: ma_2?, name: String?, item: la_2?, extra: Any?, json: org.json.JSONObject?) {
        }
    }
}

class tb_2 {
    companion object {
        fun b(source: tb_2?, context: Context?, observer: AppLovinFullscreenAdViewObserver?, container: ViewGroup?) {
        }
    }
}

class v_2 {
    class b_2

    companion object {
        fun a(source: v_2?, listener: b_2?, first: String?, second: String?) {
        }
    }
}
