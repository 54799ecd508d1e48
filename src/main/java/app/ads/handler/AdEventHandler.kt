/*
 * Routes callbacks from ad views, interstitials, toolbars and file descriptors to the single
 * object held in c, casting c to the type each callback expects. An instance must therefore be
 * built around the object that matches the callbacks it will receive, or the cast throws a
 * ClassCastException. The Int b picks a branch only in onAdStarted. With 7, c is an
 * InterstitialAdPromoEngine and the end card is swapped in; with any other value, c is a
 * BannerPromoEngine and a user close is reported. The interstitial paths send stats through
 * StatsSender, forward events to the ad's listener, and call dismiss on a close, an error or a
 * qualifying click.
 */
package app.ads.handler

import ad.clicks.Banner
import ad.clicks.BannerListener
import ad.clicks.BannerPromoEngine
import ad.clicks.BasePromoEngine
import ad.clicks.ClickHandler
import ad.clicks.ClickableBanner
import ad.clicks.CloseListener
import ad.clicks.CustomBanner
import ad.clicks.CustomBannerPresenter
import ad.clicks.CustomBannerView
import ad.clicks.HtmlBanner
import ad.clicks.HtmlBannerView
import ad.clicks.InterstitialAdPromoEngine
import ad.clicks.InterstitialBanner
import ad.clicks.MraidBannerView
import ad.clicks.OmidSession
import ad.clicks.ProgressStat
import ad.clicks.PromoViewListener
import ad.clicks.StatsSender
import ad.clicks.TrackerCallback
import ad.clicks.VideoListener
import ad.clicks.ViewabilityConfig
import ad.clicks.ViewabilityTracker
import ad.clicks.WebBannerView
import ad.clicks.WebViewListener
import ad.clicks.AdParams

import adapters.Ad

import android.content.Context
import android.net.ConnectivityManager
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider

import callbacks.AdDisplayListener

import com.iab.omid.library.corpmailru.adsession.CreativeType

import inject.Provider

import interstitial.InterstitialAd
import interstitial.Reward

import loading.AdError

import logging.AdLog

import androidx.appcompat.view.menu.MenuBuilder
import menu.MenuBuilderCallback

import omid.FriendlyObstruction

import tracking.AdTracker

import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AdEventHandler(
    @JvmField val c: Any,
    @JvmField val b: Int
) : AdDisplayListener, Provider, org.chromium.net.c_2, MenuBuilderCallback, PromoViewListener, VideoListener, WebViewListener, BannerListener {

    /**
     * Wraps an Ad with selector 11, which only matters in onAdStarted, where it takes the non-7
     * branch.
     */
    constructor(c: Ad) : this(c, 11)
    /**
     * Selector 9 backs c with a ConcurrentHashMap; any other selector backs it with an empty
     * ArrayList.
     */
    constructor(i: Int) : this(if (i == 9) ConcurrentHashMap<Any, Any>() else ArrayList<Any>(), i)

    /**
     * Stores the UUID as c with selector 5.
     */
    constructor(c: UUID, i: Int, bs: ByteArray) : this(c, 5)

    override fun onStart() {
    }

    override fun onContextAttached(context: Context) {
    }

    override fun get(): Any {
        // Requires c to be a Context and returns its ConnectivityManager system service.
        return (c as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Throws(IOException::class)
    override fun e(): FileChannel {
        // Opens a read channel over the descriptor held in c. A statSize of -1 means the
        // descriptor is not a regular file, so the descriptor is closed before throwing rather
        // than left open.
        val parcelFd = c as ParcelFileDescriptor
        val fileSize = parcelFd.statSize
        if (fileSize == -1L) {
            parcelFd.close()
            throw IllegalArgumentException("Not a file: $parcelFd")
        }
        // From here on the AutoCloseInputStream owns the descriptor and closes it when the stream
        // is closed.
        val stream = ParcelFileDescriptor.AutoCloseInputStream(parcelFd)
        return stream.channel
    }

    override fun onMenuPrepared(menu: MenuBuilder) {
        (c as Toolbar).let { toolbar ->
            val dropdownActionView = toolbar.b.v
            // Menu providers registered on the toolbar get onPrepareMenu only when
            // dropdownActionView is null or its m() returns false.
            if (dropdownActionView == null || !dropdownActionView.m()) {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
                // during the loop do not cause a ConcurrentModificationException.
                for (provider in toolbar.I.b as CopyOnWriteArrayList<*>) {
                    (provider as MenuProvider).onPrepareMenu(menu)
                }
            }
        }
    }

    override fun onToolbarItemSelected(
        menu: MenuBuilder,
        item: MenuItem
    ): Boolean {
        // Reports the item as not handled.
        return false
    }

    override fun onReady() {
    }

    override fun onWebViewReady(webView: WebView) {
        (c as InterstitialAdPromoEngine).let { engine ->
            engine.omidSession?.let { session ->
                if (session.creativeType == CreativeType.HTML_DISPLAY) {
                    // Only for an HTML display OMID session: the web view is registered as the
                    // measured ad view, and the close button is declared a friendly obstruction so
                    // it is not counted as covering the ad. The session is started only when
                    // getAdView returns a view.
                    session.registerAdView(webView)
                    engine.getAdView()?.let { mediaAdView ->
                        mediaAdView.closeButton?.let { campaignCloseButton ->
                            session.addFriendlyObstruction(FriendlyObstruction(campaignCloseButton, 0, 13))
                        }
                        session.start()
                    }
                }
            }
        }
    }

    override fun createTracker() {
        (c as InterstitialAd).let { interstitialAd ->
            val params = interstitialAd.params as AdParams
            // Builds a tracker from the ad's params, copies the slot id, and stores it on the
            // interstitial so that onAdDisplayed can start it later.
            AdTracker(
                params.host,
                "myTarget",
                4
            ).let {
                it.slotId = params.slotId
                interstitialAd.tracker = it
            }
        }
    }

    override fun onAdStarted(context: Context) {
        when (b) {
            // The video has finished. The reward is granted, and the end card, if there is one,
            // replaces the current ad view inside the same parent container.
            7 -> {
                val c2 = c as InterstitialAdPromoEngine

                c2.listener.onVideoCompleted()
                // The rewarded flag makes repeated completions send the reward stat and call
                // onReward only the first time.
                if (!c2.rewarded) {
                    c2.rewarded = true
                    StatsSender.sendStats(context, c2.banner.statHolder.getStats("reward"))
                    c2.rewardListener?.onReward(Reward())
                }
                val staticBanner = c2.banner.endCard
                var stubHandler = c2.getAdView()

                val view = stubHandler?.getView()
                // Nothing is swapped when there is no end card or when the current ad view has no
                // view.
                if (staticBanner != null && view != null) {
                    val adViewContainer = view.parent
                    if (adViewContainer is ViewGroup) {
                        stubHandler = c2.getAdView()
                        // The old ad view is destroyed before its container is cleared and
                        // refilled.
                        stubHandler?.destroy()

                        if (staticBanner is HtmlBanner) {

                            adViewContainer.removeAllViews()

                            // The previous measurement session is finished before a new one is
                            // created for the end card, so the old session does not stay open next
                            // to the new one.
                            c2.omidSession?.finish()
                            c2.omidSession = OmidSession.create(
                                staticBanner,
                                2,
                                null,
                                adViewContainer.context
                            )

                            // Creating banner view
                            val mraid = staticBanner.type == "mraid"
                            // A banner whose type is mraid gets an MraidBannerView; any other HTML
                            // banner gets a WebBannerView.
                            val adWebHandler: HtmlBannerView = if (mraid) MraidBannerView(adViewContainer.context) else WebBannerView(adViewContainer.context)
                            // The engine's reference is weak, so it does not by itself keep the
                            // view alive.
                            c2.contentViewRef = WeakReference(adWebHandler)
                            // A new handler with selector 7 receives the end card's own events and
                            // routes them back to the same engine.
                            adWebHandler.setListener(AdEventHandler(c2, 7))
                            adWebHandler.load(staticBanner)
                            val layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            adViewContainer.addView(adWebHandler.getView(), layoutParams)

                        } else {

                            if (staticBanner is CustomBanner) {
                                adViewContainer.removeAllViews()

                                c2.omidSession?.finish()
                                c2.omidSession = OmidSession.create(
                                    staticBanner,
                                    2,
                                    null,
                                    adViewContainer.context
                                )

                                // Creates the presenter and passes the custom banner to it
                                val adWebHandler = staticBanner.let { // banner: CustomBanner
                                    val handler = AdEventHandler(c2, 7)
                                    val iFrame = CustomBannerView(adViewContainer.context)
                                    val webHandler = CustomBannerPresenter(iFrame, handler)
                                    c2.contentViewRef = WeakReference(webHandler)
                                    // The presenter loads the banner, while the bare
                                    // CustomBannerView is what gets added to the container.
                                    webHandler.load(it)
                                    iFrame
                                }

                                val layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                adViewContainer.addView(adWebHandler, layoutParams)
                            } else if (staticBanner is InterstitialBanner) {
                                adViewContainer.removeAllViews()
                                // An InterstitialBanner end card is handed to the engine to build
                                // and attach; no new measurement session is created on this path.
                                c2.showBanner(staticBanner, adViewContainer)
                            }
                        }
                    }
                }
            }
            else -> {
                // For any selector other than 7, c is a BannerPromoEngine: closedByUser stats are
                // sent, and the held CloseListener, if present, is told.
                val c2 = c as BannerPromoEngine

                val list = c2.banner.statHolder.getStats("closedByUser")
                StatsSender.sendStats(c2.context, list)
                c2.listenerHolder?.let {
                    (it.value as CloseListener).onClose()
                }
            }
        }
    }

    override fun onDismiss() {
        val ad = c as InterstitialAd
        ad.listener?.let {
            // Nothing happens when the ad has no listener.
            it.onDismiss(ad)
        }
    }

    override fun onAdClick() {
        val ad1 = c as InterstitialAd
        ad1.listener?.let {
            it.onClick(ad1)
        }
    }

    override fun onAdDisplayed() {
        val ad = c as InterstitialAd
        // The tracker made in createTracker starts measuring the ad view before the listener hears
        // of the display. With no tracker, only the listener is called.
        ad.tracker?.let {
            it.start()
            it.track(ad.adView)
        }
        ad.listener?.let {
            it.onDisplay(ad)
        }
    }

    override fun onAdError(error: AdError) {
        val ad = c as InterstitialAdPromoEngine
        val staticBanner: Banner = ad.banner

        val ad2 = ad.context
        // Error stats and the error report both need a context, so both are skipped when the
        // engine has none. The engine is dismissed either way.
        if (ad2 != null) {
            StatsSender.sendStats(ad2, staticBanner.statHolder.getStats("error"))
            error.report(ad2)
        }
        ad.dismiss()
    }

    override fun sendAdEvent(banner: Banner, event: String, context: Context) {
        StatsSender.sendStats(context, banner.statHolder.getStats(event))
    }

    /**
     * Fires every progress stat whose moment has been reached and removes it, so each stat fires
     * once. Example: duration 20 and timeLeft 15 give 5 seconds played. A stat at 25 percent
     * becomes 5 and fires; one at 50 percent becomes 10 and stays.
     */
    override fun sendProgressTrackers(timeLeft: Float, duration: Float, context: Context) {
        val ad2 = c as InterstitialAdPromoEngine
        val trackers = ad2.progressStats
        if (trackers.isEmpty()) return

        val wantedTime = duration - timeLeft

        val foundStats: ArrayList<Any> = arrayListOf()

        val iterator = trackers.iterator()
        while (iterator.hasNext()) {
            // Removal goes through the iterator, so the engine's own list shrinks as stats fire.
            val videoStat = iterator.next() as ProgressStat
            var time = videoStat.time
            // A negative time means the stat is expressed as a percent of the duration. Stats with
            // both values negative never match and stay in the list.
            if (time < 0 && videoStat.percent >= 0)
                time = duration / 100f * videoStat.percent
            if (time >= 0 && time <= wantedTime) {
                foundStats.add(videoStat)
                iterator.remove()
            }
        }
        StatsSender.sendStats(context, foundStats)
    }

    override fun onBannerShown(banner: Banner, view: View) {
        val config: ViewabilityConfig = banner.viewabilityConfig
        val stats = banner.statHolder

        val ad0 = c as InterstitialAdPromoEngine
        // Any earlier viewability tracker is stopped before being replaced. The new tracker starts
        // right away only if the engine is already shown; otherwise it is only stored.
        ad0.viewabilityTracker?.stop()
        val tracker = ViewabilityTracker(config, stats, true)
        ad0.viewabilityTracker = tracker
        tracker.listener = TrackerCallback(1, ad0, view)
        if (ad0.isShown) tracker.start(view)
        AdLog.debug(null, "InterstitialAdPromoEngine: Ad shown, banner Id = ${banner.id}")
    }

    override fun onAdClosed(banner: Banner, context: Context) {
        // Sends closedByUser stats and dismisses the engine.
        val ad0: BasePromoEngine = c as InterstitialAdPromoEngine
        StatsSender.sendStats(context, banner.statHolder.getStats("closedByUser"))
        ad0.dismiss()
    }

    override fun onAdClosedByUser(banner: Banner, context: Context) {
        val ad0: BasePromoEngine = c as InterstitialAdPromoEngine
        // Does the same as onAdClosed: sends closedByUser stats and dismisses the engine.
        StatsSender.sendStats(context, banner.statHolder.getStats("closedByUser"))
        ad0.dismiss()
    }

    override fun onAdClick(banner: Banner?, url: String?, clickArea: Int, context: Context) {
        // Clicks with a null banner are ignored, as are clicks while the engine has no ad view.
        if (banner != null) {
            val ad2 = c as InterstitialAdPromoEngine
            ad2.getAdView()?.let {
                ClickHandler().let { utilCloseHandler ->
                    if (TextUtils.isEmpty(url))
                        // A null or empty url falls back to the banner's own click handling;
                        // otherwise the given url is opened for that area.
                        utilCloseHandler.handleClick(banner, clickArea, context)
                    else
                        utilCloseHandler.handleClickUrl(banner, url, clickArea, context)
                }
                val isTargetBanner = banner is ClickableBanner
                if (isTargetBanner) {
                    val staticBanner: InterstitialBanner = ad2.banner
                    // Area 2 is the call-to-action button
                    val event = if (clickArea == 2 && staticBanner.ctaText != null) "ctaClick" else "click"
                    StatsSender.sendStats(context, staticBanner.statHolder.getStats(event))
                }

                ad2.listener.onClick()
                // The ad closes after a click only when there is no next banner and closeOnClick
                // is set.
                if ((isTargetBanner || banner is InterstitialBanner) &&
                    ad2.banner.nextBanner == null && ad2.banner.closeOnClick) {
                    ad2.dismiss()
                }
            }

        }
    }
}
