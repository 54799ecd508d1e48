/*
 * Runs once at process start: stores the application in a static field, starts Koin with the
 * model, camera and screen modules, and sets up an ads context. It then initializes and starts
 * AppsFlyer attribution with a conversion listener, and sets up its ad-revenue module from a
 * default builder.
 */
package com.veltelix.pirates.face.delay

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.facebook.applinks.b_2
import links.FbLinkListener
import app.di.modelsModule
import app.di.screensModule
import app.camera.ui.cameraModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication: Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first so the rest of onCreate and later callers can read
        // MainApplication.instance; reading it before onCreate throws
        // UninitializedPropertyAccessException.
        instance = this

        startKoin {
            androidContext(this@MainApplication)
            modules(modelsModule, cameraModule, screensModule)
        }

        b_2.b = FbLinkListener()
        ads.app.AppContext.instance = ads.app.AppContext(this)

        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", object :
            AppsFlyerConversionListener {
            override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {}
            override fun onConversionDataFail(p0: String?) {
            }

            override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
            }

            override fun onAttributionFailure(p0: String?) {
            }

        }, this)
        // start comes after init, which registers the key and listener; setDebugLog(false) keeps
        // the SDK's debug logging off.
        appsFlyer.start(this)
        appsFlyer.setDebugLog(false)
        val afAdRevenueBuilder = AppsFlyerAdRevenue.Builder(this)
        val afAdRevenueBuilderConfig = afAdRevenueBuilder.build()
        AppsFlyerAdRevenue.initialize(afAdRevenueBuilderConfig)
    }

    companion object {
        lateinit var instance: MainApplication
    }
}
