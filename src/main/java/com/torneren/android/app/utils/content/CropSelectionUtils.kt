package com.torneren.android.app.utils.content

import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.ImageStub

/** Picks the crop of an image to load for a width. */
object CropSelectionUtils {
    fun getBestCrop(image: Image?, widthPx: Int): ImageStub? = getBestCrop(image?.crops?.values, widthPx)

    /** The narrowest crop at least [widthPx] wide, else the widest; crops without a url are skipped. */
    fun getBestCrop(crops: Collection<ImageStub>?, widthPx: Int): ImageStub? {
        val usable = crops.orEmpty().filter { !it.url.isNullOrBlank() }
        return usable.filter { (it.width ?: 0) >= widthPx }.minByOrNull { it.width ?: 0 }
            ?: usable.maxByOrNull { it.width ?: 0 }
    }
}
