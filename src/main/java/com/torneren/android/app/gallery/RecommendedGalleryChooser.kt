package com.torneren.android.app.gallery

import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.app.utils.SharedPrefsUtils

/** Recommends the first of the gallery's recommended galleries that the user has not viewed yet. */
class RecommendedGalleryChooser(private val gallery: Gallery) : IRecommendedGalleryChooser {
    override fun pickRecommendedGallery(): Gallery? {
        val viewed = SharedPrefsUtils.viewedGalleries
        return gallery.recommended_galleries?.firstOrNull { it.coid.toString() !in viewed }
    }
}
