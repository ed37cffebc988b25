package com.torneren.android.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Log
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
        BrazeLogger.logLevel = Log.VERBOSE
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("kmbc://content/article/123"), RuntimeEnvironment.getApplication(),
            NotificationRouterActivity::class.java).putExtra("cid", "campaign-7")
        val router = Robolectric.buildActivity(NotificationRouterActivity::class.java, intent).setup().get()
        // Braze logs the push click event ("pc") with the campaign id on its own thread.
        fun pushOpenLogged() = ShadowLog.getLogs().any { it.tag.startsWith("Braze") && "\"cid\": \"campaign-7\"" in it.msg.orEmpty() }
        repeat(50) {
            if (!router.isFinishing || !pushOpenLogged()) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(router.isFinishing)
        assertTrue(pushOpenLogged())
        val next = shadowOf(router).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, next.component?.className)
        assertEquals(123, next.getIntExtra("coid", 0))
    }
}
