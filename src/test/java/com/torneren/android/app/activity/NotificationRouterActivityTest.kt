/*
 * Checks the path of a push open for a story link through NotificationRouterActivity. Braze must
 * record the click with its campaign id, the router must finish, and the article screen must start
 * with the story id. Braze's work happens on its own threads, so the test sets its logger to
 * VERBOSE and reads Robolectric's ShadowLog to see what Braze logged.
 */
package com.torneren.android.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Log
import com.braze.Braze
import com.braze.support.BrazeLogger
import com.torneren.android.app.TestServers
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NotificationRouterActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    @Test
    fun aPushOpenOfAStoryLinkLogsTheOpenShowsTheStoryAndCloses() {
        // VERBOSE is needed for Braze to log the event payloads and request bodies that the checks
        // search for.
        BrazeLogger.logLevel = Log.VERBOSE
        // A view intent for the story link, carrying the campaign id in the "cid" extra.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("kmbc://content/article/123"), RuntimeEnvironment.getApplication(),
            NotificationRouterActivity::class.java).putExtra("cid", "campaign-7")
        val router = Robolectric.buildActivity(NotificationRouterActivity::class.java, intent).setup().get()
        // Braze logs the push click event ("pc") with the campaign id on its own thread.
        fun brazeLogged(vararg parts: String) = ShadowLog.getLogs().any { log -> log.tag.startsWith("Braze") && parts.all { it in log.msg.orEmpty() } }
        // Polls for up to 50 rounds of 100 ms each. Every round runs poke, sleeps, then drains the
        // main looper. Once both conditions hold, the remaining rounds do nothing.
        fun awaitBraze(vararg parts: String, poke: () -> Unit = {}) = repeat(50) {
            // Keeps waiting while the router is still open or while some part is missing from
            // every Braze log line.
            if (!router.isFinishing || !brazeLogged(*parts)) {
                poke()
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        awaitBraze("\"cid\": \"campaign-7\"")
        assertTrue(router.isFinishing)
        assertTrue(brazeLogged("\"cid\": \"campaign-7\""))
        // The screen opened a Braze session, so its data request holds the open.
        awaitBraze("Making request", "api/v3/data", "\"name\": \"pc\"", "campaign-7") { Braze.getInstance(router).requestImmediateDataFlush() }
        // The flush in poke forces Braze to send its data request, which then carries the "pc"
        // event with the campaign id.
        assertTrue(brazeLogged("Making request", "api/v3/data", "\"name\": \"pc\"", "campaign-7"))
        val next = shadowOf(router).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, next.component?.className)
        // The 123 from the link's path arrives as the Int extra "coid".
        assertEquals(123, next.getIntExtra("coid", 0))
    }
}
