/*
 * Checks application start-up under Robolectric: the singleton is the running application, its
 * config comes from the test content server, and Koin serves both the application and a navigator.
 */
package com.torneren.android.app.application

import org.robolectric.RuntimeEnvironment
import com.torneren.android.app.TestServers
import com.torneren.android.app.utils.INavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    @Test
    fun startLoadsTheConfigFromTheContentApiAndStartsKoin() {
        val app = RuntimeEnvironment.getApplication() as Application
        assertSame(app, Application.INSTANCE)
        // The config loads in a background job, so the test waits for it before reading the
        // nullable appConfig.
        runBlocking { app.appConfigJob.join() }
        assertEquals("feedback@example.com", app.appConfig?.email_feedback)
        assertTrue(app.appConfig!!.menu!!.isNotEmpty())
        assertSame(app, GlobalContext.get().get<Application>())
        // Resolving the navigator only checks that Koin can build it, because a missing definition
        // throws here.
        GlobalContext.get().get<INavigator>()
    }
}
