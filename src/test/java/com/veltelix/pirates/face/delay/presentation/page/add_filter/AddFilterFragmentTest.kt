/*
 * Opens the AddFilter screen alone in the main graph with face_delay_1 as the starting filter,
 * under a plain Application. The test taps a different filter in the list, presses Done, and
 * checks the id delivered through the request_filter_update fragment result.
 */
package com.veltelix.pirates.face.delay.presentation.page.add_filter

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.util.idleUntil
import com.veltelix.pirates.face.delay.util.openMainGraphAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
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

    @Test
    fun doneHandsBackTheTappedFilter() {
        val navHost = openMainGraphAt(R.id.addFilterFragment, Bundle().apply { putString("filterId", "face_delay_1") })
        val results = mutableListOf<String?>()
        // The listener is registered on the nav host's child fragment manager before any tap.
        // Every delivered update_filter_key is collected, so the final check also proves that
        // exactly one result came back.
        navHost.childFragmentManager.setFragmentResultListener("request_filter_update", navHost) { _, bundle ->
            results += bundle.getString("update_filter_key")
        }
        // Idling the main looper lets the navigation commit, so primaryNavigationFragment is the
        // AddFilter screen.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as AddFilterFragment

        idleUntil { screen.binding.list2.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is used because it differs from the preselected face_delay_1, as the next
        // assert confirms.
        val tapped = screen.adapterLazy.value.currentList[1]
        assertNotEquals("face_delay_1", tapped.id)
        screen.binding.list2.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tap updates the view model asynchronously, so Done is pressed only once uiState
        // marks the tapped filter as selected.
        idleUntil { screen.viewModel.uiState.value.firstOrNull { it.selected }?.id == tapped.id }

        screen.binding.toolbar.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(tapped.id), results)
    }
}
