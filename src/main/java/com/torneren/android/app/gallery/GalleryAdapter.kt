/*
 * Turns the item list, produced once by the slide show creator, into three row kinds: image
 * slides, MREC ads and recommendations. getItemViewType maps each item's class to a type constant,
 * and onCreateViewHolder builds the matching holder. onBindViewHolder then checks both the holder
 * type and the item type before binding. All ad rows share one AdViewCache, which destroyAds
 * empties.
 */
package com.torneren.android.app.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.app.R
import com.torneren.android.app.utils.AdViewCache
import com.torneren.android.app.utils.ViewCache
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.feature_article_details.ui.viewholders.MrecAdViewHolder

class GalleryAdapter(private val activity: BrowseGalleryActivity,
                     private val gallery: Gallery,
                     galleryCreator: ISlideShowCreator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once at construction, so the slide and ad layout stays fixed for the adapter's
     * lifetime.
     */
    private val galleryItems: List<GalleryItem> = galleryCreator.createSlideShow(gallery)
    private val adCache: ViewCache<Int> = AdViewCache()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NORMAL -> GalleryImageSlideViewHolder.create(parent)
            TYPE_AD -> MrecAdViewHolder.create(parent, false)
            TYPE_RECOMMENDED -> GalleryRecommendationViewHolder(parent.inflate(R.layout.gallery_recommended_item))
            else -> throw IllegalArgumentException("Gallery adapter should only accept 1, 0 or 2. Got $viewType.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = galleryItems[position]

        // Ad holders are bound by position without checking the item. Slide and recommendation
        // holders bind only when the item has the matching class; otherwise the row keeps its
        // previous content.
        when {
            holder is MrecAdViewHolder -> loadMrecAdView(holder, position)
            holder is GalleryRecommendationViewHolder && item is GalleryRecommendation -> {
                holder.setupView(activity, item.recommended)
            }
            holder is GalleryImageSlideViewHolder && item is GallerySlide -> {
                holder.setupView(activity, gallery, item)
            }

        }

    }

    private fun loadMrecAdView(holder: MrecAdViewHolder, position: Int) {
        holder.setupForGalleryAdapter(activity, position, gallery, adCache)
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither an ad nor a recommendation counts as a normal slide, so its
        // holder binds only if the item is a GallerySlide.
        return when (galleryItems[position]) {
            is GalleryAd -> TYPE_AD
            is GalleryRecommendation -> TYPE_RECOMMENDED
            else -> TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        return galleryItems.size
    }

    fun destroyAds() {
        adCache.clear()
    }


    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_AD = 1
        private const val TYPE_RECOMMENDED = 2
    }

}
