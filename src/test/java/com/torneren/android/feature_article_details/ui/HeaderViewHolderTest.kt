package com.torneren.android.feature_article_details.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.app.R
import com.torneren.android.app.content
import com.torneren.android.app.customview.HTVArticleHeaderView
import com.torneren.android.app.gallery.BrowseGalleryActivity
import com.torneren.android.app.storyIntent
import com.torneren.android.app.video.FullScreenVideoActivity
import com.torneren.android.feature_article_details.ui.map.HTVMapView
import com.torneren.android.feature_article_details.ui.viewholders.HeaderViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeaderViewHolderTest {
    /**
     * Built from coid 0, this activity finishes at once. It still serves as the context, the
     * adapter's owner and the target of the header's taps.
     */
    private val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, storyIntent(0)).setup().get()
    private val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }

    private fun header(json: String): HeaderViewHolder {
        val story: DetailContent = content(json)
        // setupView binds position 0, the header row, for the given story.
        return HeaderViewHolder.create(parent, ArticleAdapter(activity, story), activity, 360).apply { setupView(activity, 0, story) }
    }

    private val image = """{"type":"image","copyright":"Photo","crops":{"w":{"url":"http://127.0.0.1/i.jpg","width":400}}}"""

    @Test
    fun theHeaderShowsAMapAGalleryAVideoOrAnImageByTheStorysContent() {
        // A story with a map shows the map view, with the place as its text, and hides the overlay
        // even though an image is present.
        val map = header("""{"type":"gallery","map":{"place":"Lake Alder"},"image":$image,"images":[]}""")
        assertEquals(View.VISIBLE, map.htvMapView.visibility)
        assertEquals("Lake Alder", map.htvMapView.text)
        assertEquals(View.GONE, map.top.headerOverlayContainer.visibility)

        // Two images give the "2 photos" subtitle. Tapping the top opens the gallery browser with
        // the gallery serialized, here coid 7.
        val gallery = header("""{"type":"gallery","coid":7,"image":$image,"images":[{"type":"image"},{"type":"image"}]}""")
        assertEquals("Slideshow", gallery.top.headerOverlayTitleTv.text)
        assertEquals("2 photos", gallery.top.headerOverlaySubtitleTv.text)
        gallery.itemView.findViewById<View>(R.id.topImageContainer).performClick()
        val galleryIntent = shadowOf(activity).nextStartedActivity
        assertEquals(BrowseGalleryActivity::class.java.name, galleryIntent.component?.className)
        assertEquals(7, (galleryIntent.getSerializableExtra("serializableGallery") as Gallery).coid)

        // Video top media shows the overlay with the video's title. The play icon opens the
        // full-screen player with the video as its content.
        val video = header("""{"type":"article","image":$image,"top_media":{"type":"video","title":"Clip","stream":"s","image":$image}}""")
        assertEquals(View.VISIBLE, video.top.headerOverlayContainer.visibility)
        assertEquals("Clip", video.top.headerOverlayTitleTv.text)
        video.top.headerOverlayIconImg.performClick()
        val videoIntent = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenVideoActivity::class.java.name, videoIntent.component?.className)
        assertEquals("Clip", (videoIntent.getSerializableExtra("content") as DetailContent).title)

        val photo = header("""{"type":"article","image":$image,"top_media":$image}""")
        assertEquals(View.GONE, photo.top.headerOverlayContainer.visibility)
        assertEquals("Photo", photo.top.imageCopyrightTv.text)
        assertEquals(View.VISIBLE, photo.top.imageCopyrightTv.visibility)

        // A story with no image at all hides the top container.
        val plain = header("""{"type":"article","title":"Words only"}""")
        assertEquals(View.GONE, plain.itemView.findViewById<View>(R.id.topImageContainer).visibility)
    }

    private val HeaderViewHolder.htvMapView get() = itemView.findViewById<HTVMapView>(R.id.htvMapView)
    private val HeaderViewHolder.top get() = itemView.findViewById<HTVArticleHeaderView>(R.id.detailHeaderTopHeader)
}
