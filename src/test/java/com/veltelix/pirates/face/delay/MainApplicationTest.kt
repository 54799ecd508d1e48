/*
 * Checks that starting the manifest's application, which Robolectric does before each test, does
 * three things: records it as MainApplication.instance, sets b_2.b, and starts Koin with the
 * application bound as its Application.
 */
package com.veltelix.pirates.face.delay

import android.app.Application
import com.facebook.applinks.b_2
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    // Koin may be started once per process: each test's application starts it again.
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startSetsInstanceLinkHolderAndKoin() {
        val app = RuntimeEnvironment.getApplication()

        assertSame(app, MainApplication.instance)
        // The ad loaders assert b_2.b!! before building an ad.
        assertNotNull(b_2.b)
        // GlobalContext.get() throws if Koin was never started, so this also proves that the start
        // happened.
        assertSame(app, GlobalContext.get().get<Application>())
    }
}
