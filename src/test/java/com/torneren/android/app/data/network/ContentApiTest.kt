/*
 * Tests how ApiInitializer picks the content server from the API mode stored in SharedPrefsUtils,
 * and checks that ContentApi follows that choice. The prod, stage and qa modes each get a path
 * under the test content host. The feature mode uses only the typed domain.
 */
package com.torneren.android.app.data.network

import com.elnefen.magnumapi.network.exception.ApiException
import com.torneren.android.app.TestServers
import com.torneren.android.app.application.Application
import com.torneren.android.app.utils.SharedPrefsUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentApiTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    private val app = RuntimeEnvironment.getApplication() as Application

    @Test
    fun eachApiModeHasItsBaseUrlAndFeatureTakesTheTypedDomain() {
        val host = TestServers.contentApiHost
        for (mode in listOf("prod", "stage", "qa")) {
            SharedPrefsUtils.setApiMode(mode)
            assertEquals("http://$host/$mode/", ApiInitializer.getCurrentApiParams(app).baseUrl)
        }
        SharedPrefsUtils.setApiMode("feature")
        // The typed domain is trimmed of its spaces and trailing slash before it becomes the base
        // URL.
        SharedPrefsUtils.setFeatureDomain(" $host/ ")
        assertEquals("http://$host/", ApiInitializer.getCurrentApiParams(app).baseUrl)
    }

    @Test
    fun theClientReadsTheCurrentModesServerAndFailsOnAMissingStory() {
        val api = ContentApi(app)
        SharedPrefsUtils.setApiMode("feature")
        // The case expects a call to this address to fail. The same client then succeeds after the
        // domain changes, so the base URL is read on each call and not fixed at construction.
        SharedPrefsUtils.setFeatureDomain("127.0.0.1:9")
        val offline = runCatching { runBlocking { api.getConfig() } }
        assertTrue(offline.isFailure)

        SharedPrefsUtils.setFeatureDomain(TestServers.contentApiHost)
        assertEquals("newstips@example.com", runBlocking { api.getConfig() }.email_newstip)

        SharedPrefsUtils.setApiMode("stage")
        val missing = runCatching { runBlocking { api.getContent(999999) } }
        assertTrue(missing.exceptionOrNull() is ApiException)
    }
}
