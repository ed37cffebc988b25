package com.torneren.android.app.gallery

import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.Gallery

/** One row of the gallery screen. */
sealed class GalleryItem

/** An image or video slide; [myIndex] counts the slides from 0. */
class GallerySlide(val myIndex: Int, val image: Content) : GalleryItem()

class GalleryAd : GalleryItem()

class GalleryRecommendation(val recommended: Gallery) : GalleryItem()

interface ISlideShowCreator {
    fun createSlideShow(gallery: Gallery?): List<GalleryItem>
}

interface IRecommendedGalleryChooser {
    fun pickRecommendedGallery(): Gallery?
}
