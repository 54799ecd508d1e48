/*
 * Checks MainActivity's start through AppRunner. With a network, the walk ends on Home with no
 * offline overlay. With no active network, the overlay's retry button starts the system
 * internet-connectivity panel.
 */
package com.veltelix.pirates.face.delay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        // Each AppRunner starts Koin again, so Koin is stopped after every test; otherwise the
        // next start would find it already running.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The splash is the graph's start; with no ad to fill it moves on, through the onboarding, to Home. */
    @Test
    public void startsOnTheSplashAndMovesOnToHome() {
        AppRunner app = new AppRunner();
        // Index 0 is the fragment on screen; any open dialogs come after it in screens().
        assertEquals("HomeFragment", app.screens().get(0));
        assertTrue(app.find("layoutNoInternet") == null);
    }

    /** Offline, the overlay covers the app and its retry opens the connectivity panel. */
    @Test
    public void offlineShowsTheOverlayWhoseRetryOpensConnectivitySettings() {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared before AppRunner starts the activity, so the activity
        // starts offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        AppRunner app = new AppRunner();
        View retry = app.find("btnRetry");
        retry.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", started.getAction());
    }
}
