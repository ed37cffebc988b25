package com.torneren.android.app.gallery

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.setupHeaderVideoOverlayUI
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.ViewUtils
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.kotlinextensions.setVisible

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.gallery_slide.view.*

class GalleryImageSlideViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    companion object {
        /**
         * Inflates the gallery_slide layout, whose view ids the synthetic lookups below depend on.
         */
        fun create(parent: ViewGroup): GalleryImageSlideViewHolder {
            val view = parent.inflate(R.layout.gallery_slide)
            return GalleryImageSlideViewHolder(view)
        }
    }

    fun setupView(activity: HTVActivity, gallery: Gallery, item: GallerySlide) {
        setImage(item.image, activity)
        setVideoOverlay(item.image, activity)
        setHeadline(item.image)
        setSlideCount(item, gallery, activity)
        setSlideButton(item.image)
        setDescription(item.image, activity)
        setSource(item.image)
    }

    private fun setHeadline(content: Content) {
        val headline = content.headline ?: ""
        itemView.slideTitle.text = headline
        itemView.slideTitle.setVisible(headline.isNotBlank())
    }

    private fun setImage(content: Content, activity: HTVActivity) {
        // A plain Image is shown directly and a DetailContent shows its own image. Any other
        // content leaves image null.
        val image = (content as? Image) ?: ((content as? DetailContent)?.image)
        var imgCrop: ImageStub? = null
        var aspectRatio = 0.0f

        // With no crops, no crop is picked, so imgCrop stays null and aspectRatio stays 0.
        if (image != null && !image.crops.isNullOrEmpty()) {
            imgCrop = CropSelectionUtils.getBestCrop(image, ViewUtils.getDisplayDimensions(activity).width)
            aspectRatio = imgCrop?.aspectRatio ?: 0.0f
        }

        // A zero ratio falls back to 16 / 9f, which is about 1.78. The float literal matters,
        // because 16 / 9 in integers would give 1.
        itemView.gallerySlide_topHeader.topImage.setAspectRatio(if (aspectRatio > 0) aspectRatio else 16 / 9f)
        // The progress bar is shown only when a crop exists to load.
        itemView.progressBar.visibility = if (imgCrop == null) View.INVISIBLE else View.VISIBLE
        ImageUtils.setImage(itemView.gallerySlide_topHeader.topImage, imgCrop, true)
    }

    private fun setDescription(content: Content, activity: HTVActivity) {
        val description = content.dek ?: ""
        itemView.slideCaption.setVisible(description.isNotBlank())
        setStringWithHrefs(activity, description, itemView.slideCaption)
    }

    private fun setSlideCount(item: GallerySlide, gallery: Gallery, activity: HTVActivity) {
        val slideCountString = activity.getString(R.string.slideshow_item_count)
        // The total counts only images and videos, which are the same items that SlideShowCreator
        // numbers into myIndex. Null images give 0.
        val totalItemCount = gallery.images?.count { it.isSlide() } ?: 0

        // myIndex is zero-based, so the third of 10 slides is formatted with 3 and 10.
        itemView.slideCount.text = String.format(slideCountString, item.myIndex + 1, totalItemCount)
    }

    private fun setSlideButton(content: Content) {
        val image = (content as? Image) ?: ((content as? DetailContent)?.image)
        val title = image?.slide_image_link_title ?: ""
        val link = image?.slide_image_link ?: ""

        // The button is shown only when both the title and the link are non-blank.
        itemView.slideButton.setVisible(title.isNotBlank() && link.isNotBlank())
        itemView.slideButton.text = title
        itemView.slideButton.setOnClickListener {
            Navigator.launchBrowser(itemView.context, link)
        }
    }

    private fun setSource(content: Content) {
        val srcString = (content as? Image)?.copyright
        itemView.slideCopyright.visibility = if (srcString != null && srcString.isNotBlank()) View.VISIBLE else View.GONE
        itemView.slideCopyright.text = srcString ?: ""
    }

    private fun setVideoOverlay(content: Content, activity: HTVActivity) {
        // The same listener goes on both the image and the overlay. A null listener clears one
        // left over from a video slide that this holder showed earlier.
        val onClick: View.OnClickListener?

        when (content) {
            is Image -> {
                itemView.gallerySlide_topHeader.headerOverlayContainer.visibility = View.GONE
                onClick = null
            }
            is DetailContent -> {
                // The overlay title and icon are filled from the content. The third view slot is
                // passed null.
                setupHeaderVideoOverlayUI(activity, content, itemView.gallerySlide_topHeader.topImage,
                        itemView.gallerySlide_topHeader.headerOverlayTitleTv,
                        null,
                        itemView.gallerySlide_topHeader.headerOverlayIconImg)
                itemView.gallerySlide_topHeader.headerOverlayContainer.visibility = View.VISIBLE
                onClick = View.OnClickListener { Navigator.startFullScreenVideo(activity, content) }
            }
            else -> {
                onClick = null
            }
        }

        itemView.gallerySlide_topHeader.topImage.setOnClickListener(onClick)
        itemView.gallerySlide_topHeader.headerOverlayContainer.setOnClickListener(onClick)
    }
}
