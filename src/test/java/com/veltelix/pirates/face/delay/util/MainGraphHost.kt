/*
 * The helpers host the main navigation graph without MainActivity. openMainGraphAt starts Koin
 * with the camera and screens modules, sets up a plain FragmentActivity, and adds a
 * NavHostFragment whose graph starts at the given destination. The caller must stop Koin
 * afterwards. idleUntil polls the main looper until a condition holds.
 */
package com.veltelix.pirates.face.delay.util

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.camera.ui.cameraModule
import app.di.screensModule
import com.veltelix.pirates.face.delay.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opens the main graph at [start] with [args] in a bare activity, on the camera and screens
 * modules; [beforeSetup] runs on the activity before it is set up.
 */
fun openMainGraphAt(start: Int, args: Bundle, beforeSetup: (FragmentActivity) -> Unit = {}): NavHostFragment {
    startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(cameraModule, screensModule) }
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    // The hook runs before setup(), so it can change the activity before onCreate.
    beforeSetup(controller.get())
    // The theme is set before setup, so inflated views resolve AppTheme attributes.
    controller.get().setTheme(R.style.AppTheme)
    val activity = controller.setup().get()
    val navHost = NavHostFragment()
    activity.supportFragmentManager.beginTransaction()
        .add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
    val graph = navHost.navController.navInflater.inflate(R.xml.nav_main)
    // The start destination is changed on the inflated graph before setGraph, so the given args go
    // to that destination.
    graph.setStartDestination(start)
    navHost.navController.setGraph(graph, args)
    return navHost
}

/** Runs the main looper until [done] holds, for up to ten seconds. */
fun idleUntil(done: () -> Boolean) {
    // The ten second deadline is measured in wall-clock time, not Robolectric's looper clock.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives background threads time to post results to the main looper.
        Thread.sleep(5)
    }
    // A timeout does not fail here; the final idle runs whatever is pending, and the caller's
    // assertions decide the outcome.
    shadowOf(Looper.getMainLooper()).idle()
}
