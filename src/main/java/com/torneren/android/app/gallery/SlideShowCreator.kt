package com.torneren.android.app.gallery

import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.Video

/** Only images and videos become slides, and only they are counted as slides. */
fun Content.isSlide(): Boolean = this is Image || this is Video

class SlideShowCreator(var adInterval: Int, val recommendationsChooser: IRecommendedGalleryChooser) : ISlideShowCreator {
    override fun createSlideShow(gallery: Gallery?): List<GalleryItem> {
        // A null gallery, or null or empty images, gives an empty list with no recommendation.
        val images = gallery?.images?.ifEmpty { null } ?: return emptyList()
        val slides: List<GallerySlide> = images
                .filter { it.isSlide() }
                .mapIndexed { i: Int, content: Content -> GallerySlide(i, content) }
        // An ad goes before every slide whose index is a multiple of adInterval,
        // but never before the first or the last slide.

        val slidesAndAds: MutableList<GalleryItem> = mutableListOf()
        slides.forEachIndexed { i: Int, slide: GallerySlide ->
            if (i in 1..slides.count() - 2 && adInterval > 0 && (i % adInterval) == 0) {
                slidesAndAds += GalleryAd()
            }
            slidesAndAds += slide
        }

        val recommendedGallery = recommendationsChooser.pickRecommendedGallery()

        if (recommendedGallery != null) {
            // The recommendation always comes after every slide and ad.
            slidesAndAds += GalleryRecommendation(recommendedGallery)
        }

        return slidesAndAds
    }
}
