/*
 * Binds one recommended gallery into a row with its cover crop, title and slide-count preview.
 * Taps go back to the hosting BrowseGalleryActivity. Child views are looked up by id on every
 * bind.
 */
package com.torneren.android.app.gallery

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.app.R
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.content.CropSelectionUtils

class GalleryRecommendationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun setupView(activity: BrowseGalleryActivity, gallery: Gallery) {

        // The crop is chosen for the fixed thumbnail width from resources, not for the display
        // width.
        val desiredWidth = activity.resources.getDimensionPixelSize(R.dimen.gallery_recommended_img_width)
        val crop = CropSelectionUtils.getBestCrop(gallery.image, desiredWidth)

        ImageUtils.setImage(itemView.findViewById<SimpleDraweeView>(R.id.recGalleryImage), crop, true)

        itemView.findViewById<TextView>(R.id.recGalleryTitle).text = gallery.title

        val slideCountTemplate = activity.getString(R.string.slideshow_preview_count)
        // Uses the gallery's own slide_count field rather than counting its images.
        itemView.findViewById<TextView>(R.id.recGallerySlideCount).text = String.format(slideCountTemplate, gallery.slide_count)

        itemView.setOnClickListener { activity.onGalleryRecommendedClicked(gallery) }
    }
}
