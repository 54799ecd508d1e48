/*
 * A crash is triggered with step("crash"), and the test checks that the library's error screen
 * appears and that its Restart app button brings up a new MainActivity.
 * ShadowCustomActivityOnCrash keeps the test JVM alive through this.
 */
package crash

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import com.veltelix.pirates.face.delay.AppRunner
import com.veltelix.pirates.face.delay.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    @After
    fun tearDown() = stopKoin()

    /** A crash on Home opens the crash screen; its restart starts the app again from the splash. */
    @Test
    fun crashShowsTheErrorScreenWhoseRestartStartsTheAppAgain() {
        val app = AppRunner()
        // The old activity is kept so the restart can be checked by identity.
        val before = app.controller.get()
        app.step("crash")
        assertTrue(app.texts().contains("Restart app"))

        app.step("click:Restart app")
        // Comparing by identity shows the restart made a new activity, not merely a new screen in
        // the old one.
        assertTrue(app.controller.get() !== before)
        assertEquals(MainActivity::class.java, app.controller.get().javaClass)
        assertTrue(app.screens().isNotEmpty())
    }
}
