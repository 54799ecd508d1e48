/*
 * Each test drives the app through an AppRunner under Robolectric and clicks on visible text with
 * step("click:…"). It then checks three things: the fragment class names from app.screens(), view
 * state looked up on the runner's current activity, and a preference read through the
 * AppRepository that Koin provides. The main looper's clock only moves when the test moves it, so
 * idleFor is what gets past the click debounce and the guideline's countdown.
 * AdConfigManager.instance and Koin's global context are static and outlive a test, so tearDown
 * resets both.
 */
package com.veltelix.pirates.face.delay.presentation.page.home

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.settings.MappedPreferenceFlow
import config.AdConfig
import config.AdConfigManager
import config.PlacementConfig
import app.source.AppRepository
import com.veltelix.pirates.face.delay.AppRunner
import com.veltelix.pirates.face.delay.R
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home and filter browsing, walked as a user would: tabs, grids, the preview pager, Try now and the guideline. */
@RunWith(RobolectricTestRunner::class)
class HomeBrowsingTest {
    /**
     * AdConfigManager.instance is static, so without this the native_list placement set by the ad
     * test would reach whichever test runs after it.
     */
    @After
    fun tearDown() {
        AdConfigManager.instance = null
        // Koin's global context is stopped here because starting it again while it is already
        // running throws.
        GlobalContext.stopKoin()
    }

    /**
     * The main looper is paused under Robolectric, so posted and delayed work runs only when the
     * test idles this shadow.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * The lookup uses the runner's current activity, and !! makes a missing id fail at the lookup
     * instead of at a later assertion.
     */
    private fun view(app: AppRunner, id: Int): View = app.controller.get().findViewById<View>(id)!!

    /**
     * The cast assumes the header background is a plain ColorDrawable; any other drawable fails
     * with ClassCastException.
     */
    private fun headerColour(app: AppRunner) = (view(app, R.id.headerContainer).background as ColorDrawable).color

    private fun colour(id: Int) = RuntimeEnvironment.getApplication().getColor(id)

    /**
     * Visible text is gathered depth first in child order, and the recursion stops at any view
     * that is not VISIBLE. A GONE or INVISIBLE group therefore hides everything under it.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fragment (in the pager's host) that shows the pager's current page. */
    private fun currentPage(host: Fragment, pager: ViewPager2): Fragment =
        host.childFragmentManager.findFragmentByTag("f" + pager.currentItem)!!

    /**
     * The search finds a fragment by its simple class name, so it matches the names that
     * app.screens() reports.
     */
    private fun host(app: AppRunner, name: String): Fragment {
        // The search is depth first: each fragment in a manager either matches or has its child
        // manager searched, and the first hit wins.
        fun find(fm: androidx.fragment.app.FragmentManager): Fragment? = fm.fragments.firstNotNullOfOrNull {
            if (it.javaClass.simpleName == name) it else find(it.childFragmentManager)
        }
        return find(app.controller.get().supportFragmentManager)!!
    }

    /**
     * The first value of the data store, mapped by MappedPreferenceFlow with 0, is negated, so the
     * guideline counts as seen when that value is false.
     */
    private fun guidelineSeen() =
        !runBlocking { MappedPreferenceFlow(GlobalContext.get().get<AppRepository>().dataStore.data, 0).first() }

    /** Next on the guideline, once the click debounce (500 ms of app clock) has passed. */
    private fun next(app: AppRunner) {
        // Moving the clock 600 ms puts it 100 ms past the debounce window, so two next() calls in
        // a row both count.
        looper.idleFor(Duration.ofMillis(600))
        app.find("mbNext").performClick()
        // The looper runs what the click posted, such as the page change or navigation, before the
        // caller asserts.
        looper.idle()
    }

    /**
     * The loop polls for up to 50 rounds of app.idle(100). The assertion afterwards also requires
     * the screen to be the first in the list, not merely present.
     */
    private fun waitFor(app: AppRunner, screen: String) {
        repeat(50) { if (screen !in app.screens()) app.idle(100) }
        assertEquals(screen, app.screens()[0])
    }

    @Test
    fun bottomTabsSwitchScreensAndTheHeaderColours() {
        val app = AppRunner()
        // Only the first two names are pinned, because more fragments may follow the host and the
        // selected tab.
        assertEquals(listOf("HomeFragment", "FiltersFragment"), app.screens().take(2))
        assertEquals(colour(R.color.colorLightBlue), headerColour(app))

        // The tab labelled My videos shows LibraryFragment, so the label and the class name
        // differ.
        app.step("click:My videos")
        assertEquals(listOf("HomeFragment", "LibraryFragment"), app.screens())
        app.step("click:Settings")
        assertEquals(listOf("HomeFragment", "SettingFragment"), app.screens())
        // Settings switches the header to colorTextBlue, and Filters switches it back to
        // colorLightBlue.
        assertEquals(colour(R.color.colorTextBlue), headerColour(app))
        app.step("click:Filters")
        assertEquals("FiltersFragment", app.screens()[1])
        assertEquals(colour(R.color.colorLightBlue), headerColour(app))
    }

    @Test
    fun categoryTabShowsThatCategorysTwoColumnGrid() {
        val app = AppRunner()
        app.step("click:Time Warp")
        val pager = view(app, R.id.viewPager) as ViewPager2
        // Time Warp is the third category tab, so the pager of grids moves to index 2.
        assertEquals(2, pager.currentItem)
        val grid = currentPage(host(app, "FiltersFragment"), pager)
        val recycler = grid.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)!!
        assertEquals(2, (recycler.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        // The count of 3 and the two warp titles pin the grid to this category's previews. The
        // absent Slow reaction shows that other categories are left out.
        assertEquals(3, recycler.adapter!!.itemCount)
        val shown = texts(grid.requireView())
        assertTrue(shown.toString(), "Top to bottom warp" in shown && "Left to right warp" in shown)
        assertFalse(shown.toString(), "Slow reaction" in shown)
    }

    @Test
    fun previewOpensTheDetailAtItsPositionSwipesOnAndBackReturnsHome() {
        val app = AppRunner()
        app.step("click:Face Delay")
        app.step("click:Echo face")
        // The detail screen reports the outer detail fragment followed by the page fragment for
        // the current preview.
        assertEquals(listOf("FilterPreviewDetailFragment", "ItemPreviewDetailFragment"), app.screens())
        val pager = view(app, R.id.pager) as ViewPager2
        // Echo face is the second Face Delay preview, so the preview pager opens at index 1.
        assertEquals(1, pager.currentItem)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Echo face", "@echo.me", "3.9K")))

        pager.currentItem = 2
        // The wait lets ViewPager2 attach the page fragment for the new item before its texts are
        // read.
        app.idle(300)
        assertTrue(app.texts().toString(), "Late smile" in app.texts())

        app.step("back")
        // Back goes to Home with the Filters tab and skips any screen in between.
        assertEquals(listOf("HomeFragment", "FiltersFragment"), app.screens().take(2))
    }

    @Test
    fun withListAdsThePagerGetsAnAdPageAndStillOpensOnTheTappedPreview() {
        val app = AppRunner()
        // Setting the config after the app starts is enough, because the ad page is placed when
        // the preview pager is built.
        AdConfigManager.instance = AdConfigManager(RuntimeEnvironment.getApplication()).apply {
            config = AdConfig(emptyMap(), emptyMap(), null, mapOf("native_list" to PlacementConfig(true, null, null, 1, false, null)))
        }
        app.step("click:Face Delay")
        val grids = view(app, R.id.viewPager) as ViewPager2
        val grid = currentPage(host(app, "FiltersFragment"), grids).requireView()
        // Scrolling makes Late smile's cell laid out, so the text click can find it.
        grid.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)!!.scrollToPosition(2)
        app.idle(300)
        // Late smile is the third Face Delay preview; an ad page goes in before it (slot 2).
        app.step("click:Late smile")
        val pager = view(app, R.id.pager) as ViewPager2
        // Index 3 is Late smile's preview index 2 plus the ad page inserted before it.
        assertEquals(3, pager.currentItem)
        assertTrue(app.texts().toString(), "Late smile" in app.texts())

        pager.currentItem = 2
        app.idle(300)
        // The ad page at index 2 appears as EmptyPreviewFragment in this setup.
        assertTrue(app.screens().toString(), "EmptyPreviewFragment" in app.screens())
    }

    @Test
    fun tryNowOpensTheGuidelineUntilItWasSeenThenTheCamera() {
        val app = AppRunner()
        app.step("click:Slow reaction")
        app.step("click:Try now")
        assertEquals(listOf("GuidelineFragment"), app.screens())

        app.step("back")
        // The test calls updatePreferences directly and then expects the second Try now to skip
        // the guideline.
        runBlocking { GlobalContext.get().get<AppRepository>().updatePreferences() }
        app.step("click:Try now")
        waitFor(app, "CameraPreviewFragment")
        // Slow reaction's preview id travels to the camera as the previewId argument.
        assertEquals(4, host(app, "CameraPreviewFragment").requireArguments().getInt("previewId"))
    }

    @Test
    fun guidelineLocksTheLastNextForThreeSecondsThenOpensTheCameraAndIsSeen() {
        val app = AppRunner()
        app.step("click:Slow reaction")
        app.step("click:Try now")
        assertTrue("Fit your face in the frame and hold the phone steady." in app.texts())
        next(app)
        assertTrue("Tap record and move slowly: the effect follows a moment behind you." in app.texts())
        next(app)
        assertTrue("Save your clip and share it with your friends." in app.texts())
        // The last page starts its countdown at 3, and Next is locked until the countdown ends.
        assertEquals("3", (view(app, R.id.tvCountdown) as TextView).text.toString())

        // Locked: Next does nothing while seconds are left.
        next(app)
        assertEquals(listOf("GuidelineFragment"), app.screens())
        // A locked Next neither navigates nor stores the seen flag.
        assertFalse(guidelineSeen())

        // Three seconds of app clock run the countdown out, and ivNext then shows.
        looper.idleFor(Duration.ofMillis(3000))
        assertEquals(View.VISIBLE, view(app, R.id.ivNext).visibility)
        next(app)
        waitFor(app, "CameraPreviewFragment")
        // The camera gets the preview whose Try now was tapped (Slow reaction is preview 4).
        assertEquals(4, host(app, "CameraPreviewFragment").requireArguments().getInt("previewId"))
        assertTrue(guidelineSeen())
    }

    @Test
    fun guidelineAsksForTheCameraWhenNotGrantedAndOpensItOnceGranted() {
        val app = AppRunner()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        // Both permissions are denied before the flow starts, so the final Next requests them
        // instead of opening the camera.
        shadowApp.denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        app.step("click:Slow reaction")
        app.step("click:Try now")
        next(app)
        next(app)
        // The 3500 ms wait covers the three second lock with room to spare.
        looper.idleFor(Duration.ofMillis(3500))
        next(app)
        app.idle(300)
        assertEquals(listOf("GuidelineFragment"), app.screens())
        // The request is read from the activity's shadow, which records the last
        // requestPermissions call.
        val request = shadowOf(app.controller.get()).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            request.requestedPermissions.toList()
        )

        // The user taps Allow: the result arrives while the activity is paused, then it resumes
        // (pendingResume loads once more).
        shadowApp.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The result is delivered while the activity is paused, so the camera opens only through
        // the resume path.
        app.controller.pause()
        app.controller.get().onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            IntArray(2) { android.content.pm.PackageManager.PERMISSION_GRANTED }
        )
        app.controller.resume()
        waitFor(app, "CameraPreviewFragment")
        // The seen flag is stored on the permission path as well, not only when the permissions
        // were already granted.
        assertTrue(guidelineSeen())
    }
}
