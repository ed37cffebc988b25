/*
 * Robolectric tests for the feed screens: the saved, section and main feeds. They run against the
 * test servers and wait on each activity's feedViewModel state and the main looper. The shared
 * helpers (waitUntil, texts, tap, isShown) read only the views that are shown. The saved list is
 * cleared before each test, so every test starts with nothing saved.
 */
package com.torneren.android.app.feed

import android.content.Intent
import android.view.View
import android.widget.TabWidget
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.application.Application
import com.torneren.android.app.data.local.SavedContentManager
import com.torneren.android.app.data.network.ApiInitializer
import com.torneren.android.app.feed.alerts.WeatherAlertsActivity
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.saved.SavedFeedActivity
import com.torneren.android.app.feed.section.SectionFeedActivity
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The 2000dp-tall screen lets the recycler lay out many rows at once. texts() and tap() only see
 * rows that exist as child views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class FeedActivitiesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    /**
     * Joining appConfigJob ensures the config has loaded before any activity starts. Removing
     * every saved coid resets the state that the saved-feed tests build on.
     */
    @Before
    fun waitForConfig() {
        runBlocking { (RuntimeEnvironment.getApplication() as Application).appConfigJob.join() }
        SavedContentManager.removeAll(SavedContentManager.getSavedCoids())
    }

    /**
     * Each extra is put as a string. After setup the helper waits, by default up to 3 s, until the
     * state is no longer Loading. waitUntil returns silently on timeout, so a slow load shows up
     * as a later assertion failure.
     */
    private fun <T : BaseFeedActivity> start(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        waitUntil { activity.feedViewModel.state.value !is FeedState.Loading }
        return activity
    }

    private fun BaseFeedActivity.root(): View = window.decorView

    @Test
    fun savedFeedShowsSavedStoriesNewestFirstWithTutorialUntilOk() {
        // 201 is saved before 202. The expected order puts 202's story first, and tapping "Storms
        // move in tonight" yields coid 201, which confirms newest-first ordering.
        SavedContentManager.put(201)
        SavedContentManager.put(202)
        val activity = start(SavedFeedActivity::class.java)
        val recycler = activity.findViewById<RecyclerView>(R.id.customFeedRecycler)
        assertEquals(listOf("New park opens downtown", "Storms move in tonight"), recycler.texts())
        assertEquals("Saved: 2", activity.appbar!!.savedContentButton.text)
        assertTrue(activity.root().isShown(R.id.savedFeedTutorialRoot))

        activity.findViewById<View>(R.id.savedFeedOkBt).performClick()
        assertFalse(activity.root().isShown(R.id.savedFeedTutorialRoot))
        recycler.tap("Storms move in tonight")
        // nextStartedActivity takes the intent the tap started off the shadow's queue.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, next.component?.className)
        assertEquals(201, next.getIntExtra("coid", 0))

        // The OK is kept; the count button shows the tutorial again.
        val again = start(SavedFeedActivity::class.java)
        assertFalse(again.root().isShown(R.id.savedFeedTutorialRoot))
        again.appbar!!.savedContentButton.performClick()
        assertTrue(again.root().isShown(R.id.savedFeedTutorialRoot))
    }

    @Test
    fun savedFeedStates() {
        // With nothing saved, the empty view shows and the error view does not.
        val empty = start(SavedFeedActivity::class.java)
        assertTrue(empty.root().isShown(R.id.nothing_saved))
        assertFalse(empty.root().isShown(R.id.error_container))

        SavedContentManager.put(201)
        SavedContentManager.put(999999) // no such story on the server: it leaves the saved list
        val pruned = start(SavedFeedActivity::class.java)
        assertEquals(listOf("Storms move in tonight"), pruned.findViewById<RecyclerView>(R.id.customFeedRecycler).texts())
        assertEquals("Saved: 1", pruned.appbar!!.savedContentButton.text)
        // The missing coid 999999 is dropped from storage as well, not just from the list.
        assertEquals(listOf(201), SavedContentManager.getSavedCoids())

        // A server that is down gives the error view and keeps the list.
        System.setProperty(ApiInitializer.HOST_PROPERTY, "127.0.0.1:1")
        val failed = try { start(SavedFeedActivity::class.java) } finally { TestServers.startAll() }
        assertTrue(failed.root().isShown(R.id.error_container))
        assertFalse(failed.root().isShown(R.id.nothing_saved))
        // The adapter is empty, while storage still holds 201, so a failed load does not prune.
        assertEquals(0, failed.findViewById<RecyclerView>(R.id.customFeedRecycler).adapter!!.itemCount)
        assertEquals(listOf(201), SavedContentManager.getSavedCoids())
    }

    @Test
    fun slowFeedShowsTheTimeoutView() {
        // The activity is built directly instead of through start(), whose 3 s wait would end
        // before the timeout state arrives. Here the wait is up to 9000 ms for FeedState.Timeout
        // on the "slow" endpoint.
        val activity = Robolectric.buildActivity(SectionFeedActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SectionFeedActivity::class.java).putExtra("endpoint", "slow")).setup().get()
        waitUntil(9000) { activity.feedViewModel.state.value == FeedState.Timeout }
        assertTrue(activity.root().isShown(R.id.error_timeout_container))
        assertFalse(activity.root().isShown(R.id.error_container))
    }

    @Test
    fun mainFeedShowsEveryUnit() {
        val activity = start(MainActivity::class.java)
        val recycler = activity.findViewById<RecyclerView>(R.id.customFeedRecycler)
        val texts = recycler.texts()
        // weather card, tabs with the first tab's stories, 4 of 5 video tiles, every gallery tile,
        // the extended forecast and the story rows
        listOf("Kansas City", "72°F", "Partly cloudy", "2 Alerts", "3 Closings", "Storms move in tonight", "By Jane Doe",
            "First Alert Weather", "Top", "Local", "City council passes budget", "Video: radar loop",
            "Photos: the week in pictures", "Sponsored", "Photos: park opening", "Today", "Tuesday", "81°", "64°", "70%",
            "New park opens downtown").forEach { assertTrue("$it in $texts", it in texts) }
        // Only 4 of the 5 video tiles are shown, so the fifth tile's title must be absent.
        assertFalse("Video: fifth tile" in texts)

        // Switching tabs shows the other tab's units, and the choice is kept when rebound.
        activity.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(1).performClick()
        waitUntil { "New park opens downtown" in recycler.getChildAt(1).texts() }
        assertFalse("City council passes budget" in recycler.getChildAt(1).texts())
        // Forcing a rebind with notifyDataSetChanged, then running the looper for 300 ms (the
        // predicate is always false), checks that the chosen tab survives rebinding.
        recycler.adapter!!.notifyDataSetChanged()
        waitUntil(300) { false }
        assertTrue("New park opens downtown" in recycler.getChildAt(1).texts())

        // The alerts count opens WeatherAlertsActivity. A video tile opens its story with coid
        // 101.
        recycler.tap("2 Alerts")
        assertEquals(WeatherAlertsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        recycler.tap("Video: council vote")
        assertEquals(101, shadowOf(activity).nextStartedActivity.getIntExtra("coid", 0))
    }
}
