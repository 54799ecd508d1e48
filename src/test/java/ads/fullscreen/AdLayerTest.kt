/*
 * Robolectric tests for the ad layer's continuation paths and its config store. Every test starts
 * from cleared AdConfigManager, BackupAdManager, FullScreenAdManager and open-ad singletons, with
 * a fragment attached to a real activity, and runs queued work by idling the main looper. Koin is
 * stopped after each test. The checks are that continuations run exactly once, that containers
 * stay empty and hidden when nothing fills, and that a filled config survives into a new manager.
 */
package ads.fullscreen

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import config.AdConfigManager
import extensions.loadBannerAndNative
import extensions.loadNativeAd
import extensions.showInterstitial
import extensions.startLoadingAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: Fragment

    /**
     * Unit config: u_full lists a disabled entry before an enabled one, so lookups must skip the
     * first; u_native has a single enabled entry.
     */
    private val unitJson = """{"units": {
        "u_full": [{"enabled": false, "network": "admob", "unitId": "ca-off"},
                   {"enabled": true, "network": "admob", "unitId": "ca-full"}],
        "u_native": [{"enabled": true, "network": "admob", "unitId": "ca-native"}]}}"""
    /**
     * Placement config: full_back_home points at u_full, with native_bk as its backup and a delay
     * of 2 seconds; intervalSeconds 30 is read back as the banner interval.
     */
    private val placementJson = """{"placement": {"intervalSeconds": 30, "preloadEnabled": true},
        "placements": {
        "full_back_home": {"enabled": true, "unitId": "u_full", "backupKey": "native_bk", "delaySeconds": 2},
        "native_bk": {"enabled": true, "unitId": "u_native"}}}"""

    @Before
    fun setUp() {
        // Cleared so that no config or loaded ad from an earlier test carries over.
        AdConfigManager.instance = null
        BackupAdManager.instance = null
        FullScreenAdManager.instance = null
        OpenAdLoader.provider.controller = null
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = Fragment()
        // commitNow attaches the fragment synchronously, so the ad extensions can use it at once.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Returns a run count together with a Runnable that increments it, so tests can assert exact
     * call counts.
     */
    private fun counter(): Pair<IntArray, Runnable> {
        val runs = IntArray(1)
        return runs to Runnable { runs[0]++ }
    }

    @Test
    fun placementsWithNoFillRunTheirContinuationOnceAndStayEmpty() {
        val (runs, next) = counter()
        val native = FrameLayout(activity)
        val banner = FrameLayout(activity)
        val bannerNative = FrameLayout(activity)

        fragment.showInterstitial("full_back_home", next)
        fragment.loadNativeAd(native, "native_home_2")
        fragment.loadBannerAndNative("banner_home", "native_home_1", banner, bannerNative)
        // Runs the tasks queued on the main looper, so posted continuations have executed before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // No config was filled, so no interstitial can show, yet next must still run exactly once.
        assertEquals(1, runs[0])
        // Each container is left with no children and set to GONE when no ad fills it.
        for (container in listOf(native, banner, bannerNative)) {
            assertEquals(0, container.childCount)
            assertEquals(View.GONE, container.visibility)
        }
    }

    @Test
    fun splashMovesOnOnceAfterConsentAndPreload() {
        var moves = 0
        fragment.startLoadingAds({ moves++ })
        shadowOf(Looper.getMainLooper()).idle()

        // The splash continuation runs once in total.
        assertEquals(1, moves)
    }

    @Test
    fun configIsFilledFromTheUnitAndPlacementKeysAndKept() {
        val manager = AdConfigManager.getInstance(activity)
        // Filling with two empty strings leaves isReady false.
        manager.fill("", "")
        assertFalse(manager.isReady)

        manager.fill(unitJson, placementJson)
        // A new manager reads the config the last fill saved.
        val reread = AdConfigManager(activity)
        // units is keyed by placement name, and full_back_home carries the unit key, backup key
        // and delay from the placement JSON.
        val placement = reread.session!!.units!!["full_back_home"]!!
        assertTrue(reread.isReady)
        assertEquals("u_full", placement.unitKey)
        assertEquals("native_bk", placement.backupKey)
        assertEquals(2, placement.delaySeconds)
        // The disabled first entry of u_full is skipped, so the enabled entry is returned.
        assertEquals("ca-full", reread.enabledUnit("full_back_home")!!.unitId)
        // The banner interval comes from the intervalSeconds of the placement object.
        assertEquals(30, reread.session!!.banner!!.intervalSeconds)
    }

    @Test
    fun failedPreloadRunsItsCallbackOnceAndLeavesNothingLoading() {
        AdConfigManager.getInstance(activity).fill(unitJson, placementJson)
        val loader = BackupAdManager.getInstance(activity).interstitialAds()
        val runs = IntArray(1)

        // The test expects the load to fail here, with the callback already run once when preload
        // returns, and neither loadingUnits nor adsPool keeping an entry.
        loader.preload(activity, "full_back_home", object : SplashLoadAction {
            override fun run() {
                runs[0]++
            }
        })

        assertEquals(1, runs[0])
        assertTrue(loader.loadingUnits.isEmpty())
        assertTrue(loader.adsPool.isEmpty())
    }

    @Test
    fun backupNativeWithNoPooledAdStillContinuesExactlyOnce() {
        AdConfigManager.getInstance(activity).fill(unitJson, placementJson)
        val ads = BackupAdManager.getInstance(activity)
        // Puts a view in the cache under the backup key native_bk while no interstitial is pooled.
        ads.cache.put("native_bk", View(activity))
        val (runs, next) = counter()

        // With no pooled interstitial, show falls back to the backup native for full_back_home,
        // and the continuation still runs exactly once.
        ads.interstitialAds().show(activity, "full_back_home", false, next)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs[0])

        // Closing the backup native shown meanwhile does not continue a second time.
        val dialog = ShadowDialog.getLatestDialog()
        // The backup native is shown as a dialog.
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs[0])
    }
}
