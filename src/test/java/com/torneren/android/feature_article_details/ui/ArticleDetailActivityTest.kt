/*
 * Runs the story screen end to end against the local content server, whose stories for coids 101,
 * 104, 107 and 999 drive each case. openStory joins the app's config, builds the activity from a
 * coid intent, and waits until the recycler has an adapter and at least one laid-out row. rowAt
 * then scrolls to a position and waits for its view holder. Cases cover an article's rows and save
 * flow, a listicle's header and countdown, a video header with and without autoplay plus the
 * full-screen player, and a zero or unknown coid.
 */
package com.torneren.android.feature_article_details.ui

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.data.HeaderData
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.awaitUntil
import com.torneren.android.app.content
import com.torneren.android.app.data.local.SavedContentManager
import com.torneren.android.app.rowAt
import com.torneren.android.app.startedApp
import com.torneren.android.app.storyIntent
import com.torneren.android.app.video.FullScreenVideoActivity
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ArticleDetailActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    private fun openStory(coid: Int): Pair<ArticleDetailActivity, RecyclerView> {
        startedApp()
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, storyIntent(coid)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.articleRecycler)
        awaitUntil { list.adapter != null && list.childCount > 0 }
        return activity to list
    }

    @Test
    fun aStoryListsItsHeaderGraftsHiddenSponsoredRowsAndIsSavedAfterTheModal() {
        val (activity, list) = openStory(101)
        val header = list.rowAt(0).itemView
        assertEquals("River crests below flood stage", header.findViewById<TextView>(R.id.articleTitleTv).text)
        assertEquals("Dana Ortiz", header.findViewById<TextView>(R.id.articleAuthorNameTv).text)
        assertEquals("The river crested at 14 feet on Tuesday, a foot below flood stage.",
            list.rowAt(1).itemView.findViewById<TextView>(R.id.grafText).text.toString())
        // Header, six grafs (the list gallery unpacked), two Nativo rows that no ad fills, the footer.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("The marina at noon.", list.rowAt(4).itemView.findViewById<TextView>(R.id.grafText).text.toString())
        // Rows 7 and 8 are the two Nativo rows with no ad: row 7 is hidden whole and row 8 hides
        // its video container. Row 9, the footer ad, is hidden as well.
        assertEquals(View.GONE, list.rowAt(7).itemView.visibility)
        assertEquals(View.GONE, list.rowAt(8).itemView.findViewById<View>(R.id.nativoVideoTextureView_container).visibility)
        assertEquals(View.GONE, list.rowAt(9).itemView.visibility)

        // The author name opens the author's stories with uuid a-17. The eligibility view opens a
        // URL carrying coid 101.
        header.findViewById<View>(R.id.articleAuthorNameTv).performClick()
        assertEquals("a-17", shadowOf(activity).nextStartedActivity.getStringExtra("authorUuid"))
        header.findViewById<View>(R.id.viciniEligibilityView).performClick()
        assertEquals("http://127.0.0.1/map?coid=101", shadowOf(activity).nextStartedActivity.getStringExtra("url"))

        // Save shows a modal. After its OK, the modal closes, coid 101 is among the saved coids
        // and a toast confirms the save.
        activity.findViewById<View>(R.id.articleSaveBt).performClick()
        val modal = ShadowDialog.getLatestDialog()
        assertTrue(modal.isShowing)
        modal.findViewById<View>(R.id.save_okay_button).performClick()
        assertFalse(modal.isShowing)
        assertTrue(101 in SavedContentManager.getSavedCoids())
        assertEquals("Story saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aListicleTakesTheArticleHeaderAndCountsDownItsShownItemsOnce() {
        val (_, list) = openStory(107)
        val header = list.rowAt(0).itemView
        assertEquals(View.GONE, header.findViewById<View>(R.id.headerOverlayContainer).visibility)
        assertEquals("Station photo", header.findViewById<TextView>(R.id.imageCopyrightTv).text)
        // Four supported items of five count down 4..1; the webview row leaves its texts to its copy.
        val headlines = (2..5).map { list.rowAt(it).itemView.findViewById<TextView>(R.id.grafHeadline) }
        // Of rows 2 to 5, three headlines are shown, numbered 4, 3 and 2. The webview row at
        // position 3 hides its text, which its image copy carries.
        assertEquals(listOf("4. Sign up for alerts", "3. Live road conditions", "2. Watch the radar"),
            headlines.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
        assertEquals(View.GONE, list.rowAt(3).itemView.findViewById<View>(R.id.grafText).visibility)
    }

    @Test
    fun aVideoHeaderPlaysOnTapOrOnceByItselfWithAutoplay() {
        // The flag is set through the settings held in Koin's global context before each story
        // opens, so the screen reads the new value when it loads.
        val settings: ArticleDetailSettings = GlobalContext.get().get()
        settings.isAutoplayVideoEnabled = true
        val (autoplayed, autoplayedList) = openStory(104)
        // With autoplay on, opening story 104 starts the full-screen player without any tap.
        assertEquals(FullScreenVideoActivity::class.java.name, shadowOf(autoplayed).nextStartedActivity.component?.className)
        // Rebinding the header row must not start the player a second time, because autoplay plays
        // only once.
        autoplayedList.adapter!!.notifyItemChanged(0)
        autoplayedList.rowAt(0)
        assertNull(shadowOf(autoplayed).nextStartedActivity)

        settings.isAutoplayVideoEnabled = false
        // With autoplay off, nothing starts until the top image container is tapped.
        val (activity, list) = openStory(104)
        assertNull(shadowOf(activity).nextStartedActivity)
        list.rowAt(0).itemView.findViewById<View>(R.id.topImageContainer).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenVideoActivity::class.java.name, intent.component?.className)

        // While the station is live (the header's nowcast), streams ask the CDN for HLS version 6.
        HTVEventBus.getDefault().postSticky(HeaderDataUpdatedEvent(HeaderData(NowcastData(NowcastMode.live))))
        // The intent from the tap is handed straight to the player. With the live nowcast posted,
        // a stream URL that has no query gains "?hlsver=6".
        val player = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()
        assertEquals("http://127.0.0.1/video/bees.m3u8?hlsver=6", shadowOf(player.findViewById<VideoView>(R.id.fullScreenVideoView)).videoURIString)
        assertEquals("Bees at work in the valley", player.findViewById<TextView>(R.id.fullScreenVideoTitle).text)

        // Content with no stream makes the player finish at once and show a toast.
        val noStream = Robolectric.buildActivity(FullScreenVideoActivity::class.java,
            intent.putExtra("content", content<DetailContent>("""{"type":"article","title":"No video"}"""))).setup().get()
        assertTrue(noStream.isFinishing)
        assertEquals("This video cannot be played.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStoryWithoutCoidClosesAndAnUnknownOneShowsTheError() {
        startedApp()
        // coid 0 closes the screen at once. The unknown coid 999 loads and ends on the error view,
        // with the save button hidden.
        assertTrue(Robolectric.buildActivity(ArticleDetailActivity::class.java, storyIntent(0)).setup().get().isFinishing)
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, storyIntent(999)).setup().get()
        awaitUntil { activity.findViewById<View>(R.id.articleError).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.articleSaveBt).visibility)
    }
}
