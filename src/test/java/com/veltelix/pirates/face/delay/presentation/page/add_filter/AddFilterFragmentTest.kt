package com.veltelix.pirates.face.delay.presentation.page.add_filter

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.camera.ui.cameraModule
import app.di.screensModule
import com.veltelix.pirates.face.delay.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Other filters, opened as the camera opens it (main graph, "filterId"): tap another filter, Done
 * hands its id back under request_filter_update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddFilterFragmentTest {

    @After
    fun tearDown() = stopKoin()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun doneHandsBackTheTappedFilter() {
        val app = RuntimeEnvironment.getApplication()
        startKoin { androidContext(app); modules(cameraModule, screensModule) }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        val graph = navHost.navController.navInflater.inflate(R.xml.nav_main)
        graph.setStartDestination(R.id.addFilterFragment)
        navHost.navController.setGraph(graph, Bundle().apply { putString("filterId", "face_delay_1") })
        val results = mutableListOf<String?>()
        navHost.childFragmentManager.setFragmentResultListener("request_filter_update", navHost) { _, bundle ->
            results += bundle.getString("update_filter_key")
        }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as AddFilterFragment

        idleUntil { screen.binding.list2.findViewHolderForAdapterPosition(1) != null }
        val tapped = screen.adapterLazy.value.currentList[1]
        assertNotEquals("face_delay_1", tapped.id)
        screen.binding.list2.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { screen.viewModel.uiState.value.firstOrNull { it.selected }?.id == tapped.id }

        screen.binding.toolbar.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(tapped.id), results)
    }
}
