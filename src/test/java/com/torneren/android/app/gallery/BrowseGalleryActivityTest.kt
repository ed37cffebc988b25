/*
 * Robolectric tests for the gallery screen. One test reaches it as a user would, by tapping a
 * story's header image and starting BrowseGalleryActivity with the intent that tap produced. It
 * then checks the slide rows, their ad and recommendation rows, their buttons and sharing. The
 * other tests build the gallery from an inline JSON payload, or start it with no gallery at all.
 */
package com.torneren.android.app.gallery

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.awaitUntil
import com.torneren.android.app.content
import com.elnefen.magnumapi.network.model.content.Gallery
import org.robolectric.RuntimeEnvironment
import com.torneren.android.app.rowAt
import com.torneren.android.app.startedApp
import com.torneren.android.app.storyIntent
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.app.video.FullScreenVideoActivity
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowseGalleryActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    @Test
    fun aStorysGalleryHeaderOpensTheSlidesWithAdsAndTheRecommendedGallery() {
        // The returned app's shadow is used to catch the activity that the slide link button
        // starts.
        val app = startedApp()
        val story = Robolectric.buildActivity(ArticleDetailActivity::class.java, storyIntent(103)).setup().get()
        val storyList = story.findViewById<RecyclerView>(R.id.articleRecycler)
        // Story rows load asynchronously, so the test waits for at least one row before tapping
        // the header image of row 0.
        awaitUntil { storyList.childCount > 0 }
        storyList.rowAt(0).itemView.findViewById<View>(R.id.topImageContainer).performClick()

        // The gallery is built from the intent the story queued, so it gets exactly what the tap
        // passed on.
        val gallery = Robolectric.buildActivity(BrowseGalleryActivity::class.java, shadowOf(story).nextStartedActivity).setup().get()
        assertEquals("Spring blooms across the valley", gallery.findViewById<TextView>(R.id.galleryAppbarTitle).text)
        // Opening the gallery records both that some gallery was viewed and this gallery's id,
        // "103".
        assertTrue(SharedPrefsUtils.userViewedAGallery)
        assertEquals(setOf("103"), SharedPrefsUtils.viewedGalleries)

        // Six slides, an MREC slot before the fourth (gallery_ad_frequency 3), the recommendation last.
        val slides = gallery.findViewById<RecyclerView>(R.id.slideRecycler)
        // Index 3 is the ad and index 7 the recommendation. So rowAt(2) below is the third slide
        // and rowAt(7) is the recommendation.
        assertEquals(listOf(0, 0, 0, 1, 0, 0, 0, 2), (0 until slides.adapter!!.itemCount).map { slides.adapter!!.getItemViewType(it) })
        val first = slides.rowAt(0).itemView
        assertEquals("1 of 6", first.findViewById<TextView>(R.id.slideCount).text)
        assertEquals("Tulips", first.findViewById<TextView>(R.id.slideTitle).text)
        assertEquals("Tulips at the botanic garden.", first.findViewById<TextView>(R.id.slideCaption).text.toString())
        assertEquals("Viewer photo", first.findViewById<TextView>(R.id.slideCopyright).text)
        first.findViewById<View>(R.id.slideButton).performClick()
        // The slide button's link is started through the application context, not the gallery
        // activity, so it is read from the app's shadow.
        assertEquals("http://127.0.0.1/garden/hours", shadowOf(app).nextStartedActivity.dataString)

        slides.rowAt(2).itemView.findViewById<View>(R.id.headerOverlayContainer).performClick()
        assertEquals(FullScreenVideoActivity::class.java.name, shadowOf(gallery).nextStartedActivity.component?.className)

        gallery.findViewById<View>(R.id.galleryAppbarShare).performClick()
        // Sharing starts a chooser that wraps the share intent in EXTRA_INTENT. The text ends with
        // the gallery's link.
        val share = shadowOf(gallery).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("http://127.0.0.1/gallery/103"))

        val recommendation = slides.rowAt(7).itemView
        assertEquals("Storm clouds over the lake", recommendation.findViewById<TextView>(R.id.recGalleryTitle).text)
        // Tapping the recommendation starts gallery 105 and finishes the current screen.
        recommendation.performClick()
        assertEquals(105, shadowOf(gallery).nextStartedActivity.getIntExtra("coid", 0))
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun theSlideCounterCountsImagesAndVideosOnly() {
        startedApp()
        // The article item is not a slide, so the image and video make 2 slides. Row 1, the second
        // slide, reads "2 of 2".
        val gallery: Gallery = content("""{"type":"gallery","coid":9,"images":[{"type":"image"},{"type":"article"},{"type":"video"}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowseGalleryActivity::class.java).putExtra("serializableGallery", gallery)
        val slides = Robolectric.buildActivity(BrowseGalleryActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.slideRecycler)
        assertEquals("2 of 2", slides.rowAt(1).itemView.findViewById<TextView>(R.id.slideCount).text)
    }

    @Test
    fun withoutAGalleryTheScreenCloses() {
        startedApp()
        // Started with no gallery extra, the activity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(BrowseGalleryActivity::class.java).setup().get().isFinishing)
    }
}
