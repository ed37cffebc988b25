/*
 * Loads images into Fresco drawee views from a raw resource uri, a plain uri, a drawable resource,
 * a single crop stub, or a whole image. For a whole image, the best-sized crop is chosen. The
 * Image overload picks a crop for the view's width, or the screen width before layout, and
 * delegates to the stub overload. That overload may size the view to the crop's aspect ratio
 * before it sets the uri.
 */
package com.torneren.android.app.utils

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.torneren.android.app.utils.content.CropSelectionUtils

/** Shows images in Fresco's views. */
object ImageUtils {
    /**
     * Builds a Fresco resource uri for a raw resource id, for use with the uri overload.
     */
    fun getResourceUri(@RawRes resId: Int): Uri = UriUtil.getUriForResourceId(resId)

    fun setImage(view: SimpleDraweeView, uri: Uri?, maintainAspectRatio: Boolean) {
        view.setImageURI(uri, null)
    }

    fun setImage(view: SimpleDraweeView, @DrawableRes resId: Int, maintainAspectRatio: Boolean) {
        view.setActualImageResource(resId)
    }

    /** Shows the crop; with [maintainAspectRatio] the view takes the crop's width/height ratio. */
    fun setImage(view: SimpleDraweeView, stub: ImageStub?, maintainAspectRatio: Boolean = false) {
        // A null stub, a null ratio or a ratio of zero or less leaves the view's aspect ratio as
        // it was.
        val ratio = stub?.aspectRatio
        if (maintainAspectRatio && ratio != null && ratio > 0f) view.aspectRatio = ratio
        // With no stub or no url, a null uri is passed to the view.
        view.setImageURI(stub?.url?.let { Uri.parse(it) }, null)
    }

    /** Shows the image's crop that best fits the view. */
    fun setImage(view: SimpleDraweeView, image: Image?, maintainAspectRatio: Boolean = false) =
        setImage(view, CropSelectionUtils.getBestCrop(image, view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels), maintainAspectRatio)
}

/**
 * Shorthand for the stub overload without sizing the view to the aspect ratio.
 */
fun SimpleDraweeView.setImage(stub: ImageStub?) = ImageUtils.setImage(this, stub)
