/*
 * A JUnit rule shared by the overlay tests. Before each test it starts a global Koin holding one
 * ImageConverter and builds a resumed activity; after each test it stops Koin. Tests pass a view
 * to show, then move the main looper's clock with advance or poll with runUntil.
 */
package app.camera.overlay

import android.app.Activity
import android.os.Looper
import android.view.View
import app.image.ImageConverter
import org.junit.rules.ExternalResource
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Hosts an overlay in an activity window (so it gets laid out) with the Koin module the overlays
 * read their ImageConverter from, and drives the main looper's clock.
 */
class OverlayTestRule : ExternalResource() {
    lateinit var activity: Activity

    override fun before() {
        // Koin's global context can only be started once at a time, so after must stop it before
        // the next test starts it again.
        startKoin { modules(module { single { ImageConverter() } }) }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    override fun after() {
        stopKoin()
    }

    fun <T : View> show(view: T): T {
        activity.setContentView(view)
        // Idling runs the layout pass, so the view's width and height are set when show returns.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Runs the main clock in 20 ms steps until [done] holds. While [waiting] holds (a picture is
     * being decoded on a camera worker thread) the clock stands and only due tasks run.
     */
    fun runUntil(waiting: () -> Boolean = { false }, done: () -> Boolean) {
        // Two limits end the loop: 20 s of wall time and 60 s of looper time. The loop returns
        // quietly either way, so callers assert afterward.
        val deadline = System.currentTimeMillis() + 20_000
        var elapsed = 0L
        while (!done() && elapsed < 60_000 && System.currentTimeMillis() < deadline) {
            if (waiting()) {
                // The sleep gives the worker thread time to post its result, and idle then runs
                // the due tasks without moving the clock.
                Thread.sleep(2)
                shadowOf(Looper.getMainLooper()).idle()
            } else {
                advance(20)
                elapsed += 20
            }
        }
    }
}
