/*
 * Plain JUnit tests of SlideShowCreator, which turns a gallery into GallerySlide, GalleryAd and
 * GalleryRecommendation items. Galleries are parsed from inline JSON. The result is flattened to a
 * short code string so the order of slides, ads and the recommendation can be compared in one
 * assertion.
 */
package com.torneren.android.app.gallery

import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.app.content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SlideShowCreatorTest {
    /**
     * Builds a gallery JSON whose images list has one object per given type, in order.
     */
    private fun gallery(vararg types: String): Gallery =
        content("""{"type":"gallery","images":[${types.joinToString(",") { """{"type":"$it"}""" }}]}""")

    /**
     * A slide becomes S plus its myIndex, an ad becomes A, and the recommendation becomes R.
     */
    private fun shape(items: List<GalleryItem>) = items.joinToString("") {
        when (it) {
            is GallerySlide -> "S${it.myIndex}"
            is GalleryAd -> "A"
            is GalleryRecommendation -> "R"
        }
    }

    @Test
    fun adsGoBeforeEveryIntervalthSlideButNeverFirstOrLastAndTheRecommendationComesLast() {
        val recommended = Gallery()
        // With interval 2 and seven slides, numbered 0 to 6, ads go before slides 2 and 4. Slide 6
        // is a multiple of 2 but is last, so it gets no ad.
        val creator = SlideShowCreator(2, object : IRecommendedGalleryChooser {
            override fun pickRecommendedGallery() = recommended
        })
        val items = creator.createSlideShow(gallery("image", "image", "video", "image", "image", "image", "image"))
        assertEquals("S0S1AS2S3AS4S5S6R", shape(items))
        assertSame(recommended, (items.last() as GalleryRecommendation).recommended)

        // A slide at a multiple of the interval that is also the last gets no ad before it.
        assertEquals("S0S1AS2S3S4R", shape(creator.createSlideShow(gallery("image", "image", "image", "image", "image"))))
    }

    @Test
    fun onlyImagesAndVideosAreSlidesAndNoIntervalOrNoRecommendationAddsNothing() {
        val none = object : IRecommendedGalleryChooser {
            override fun pickRecommendedGallery(): Gallery? = null
        }
        // Interval 0 adds no ads and a null choice adds no R. The webview and article items are
        // dropped, and myIndex counts only the slides kept.
        val items = SlideShowCreator(0, none).createSlideShow(gallery("image", "webview", "article", "video", "image"))
        assertEquals("S0S1S2", shape(items))
        assertEquals("video", (items[1] as GallerySlide).image.type?.name)

        assertTrue(SlideShowCreator(3, none).createSlideShow(gallery()).isEmpty())
        // An empty gallery and a null gallery both yield an empty list.
        assertTrue(SlideShowCreator(3, none).createSlideShow(null).isEmpty())
    }
}
