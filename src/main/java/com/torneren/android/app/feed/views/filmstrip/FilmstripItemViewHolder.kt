/*
 * Fills one filmstrip tile from a media stub in two steps. First the stub becomes a ViewParams of
 * title, image, icon, branding text and click action. Then the second setupView overload writes
 * those values into the inflated views and attaches the click listener. The scrollable flag
 * decides which stub fields feed the tile. itemWidth, fixed when the holder is created, matters
 * only for choosing a crop in the scrollable case. Holders are built through create, which
 * inflates the tile layout against the parent.
 */
package com.torneren.android.app.feed.views.filmstrip

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.support.setOnFeedClickListener
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.setImage
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.unit_filmstrip_item.*

class FilmstripItemViewHolder(override val containerView: View, private val itemWidth: Int) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Display values kept apart from MediaStub, so the public setupView overload taking ViewParams
    // can fill a tile without a stub.
    class ViewParams(
            val titleText: String,
            val imageStub: ImageStub?,
            @DrawableRes val iconResource: Int,
            val brandingText: String,
            val onClick: () -> Unit
    )

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, itemWidth: Int): FilmstripItemViewHolder {
            val view = parent.inflate(R.layout.unit_filmstrip_item)
            return FilmstripItemViewHolder(view, itemWidth)
        }
    }

    fun setupView(activity: HTVActivity, mediaStub: MediaStub, feedDistance: Int, scrollable: Boolean) {
        setupView(activity, getViewParamsFromMedia(activity, mediaStub, scrollable), feedDistance)
    }

    // Scrollable tiles use the headline, a crop picked for itemWidth and the slideshow icon. Other
    // tiles use the title, the stub's own img and the play icon. In both cases a missing title,
    // headline or branding becomes an empty string, and a click opens the browse detail screen for
    // the same stub.
    private fun getViewParamsFromMedia(activity: HTVActivity, mediaStub: MediaStub, scrollable: Boolean): ViewParams {
        return when {
            scrollable -> {
                ViewParams(
                        titleText = mediaStub.headline ?: "",
                        imageStub = CropSelectionUtils.getBestCrop(mediaStub.crops?.values, itemWidth),
                        iconResource = R.drawable.vector_slideshow,
                        brandingText = mediaStub.branding?.text ?: "",
                        onClick = {
                            Navigator.startBrowseDetailActivity(activity, mediaStub)
                        }
                )
            }
            else -> {
                ViewParams(
                        titleText = mediaStub.title ?: "",
                        imageStub = mediaStub.img,
                        iconResource = R.drawable.vector_play,
                        brandingText = mediaStub.branding?.text ?: "",
                        onClick = {
                            Navigator.startBrowseDetailActivity(activity, mediaStub)
                        }
                )
            }
        }
    }

    // Overwrites every field on each bind, so a recycled holder keeps nothing from its previous
    // stub.
    fun setupView(activity: HTVActivity, viewParams: ViewParams, feedDistance: Int) {
        filmstripTitleTv.text = viewParams.titleText
        filmstripImgIv.setImage(viewParams.imageStub)
        filmstripBrandingTv.text = viewParams.brandingText
        // The branding view is hidden when the text is blank, which covers the empty string
        // substituted for missing branding.
        filmstripBrandingTv.setVisible(viewParams.brandingText.isNotBlank())
        filmstripIconIv.setImageResource(viewParams.iconResource)

        itemView.setOnFeedClickListener(feedDistance, activity.meta, viewParams.onClick)
    }
}
