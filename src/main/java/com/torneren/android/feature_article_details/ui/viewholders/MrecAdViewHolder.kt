/*
 * Shows a medium-rectangle ad in a RecyclerView row, either in an article list or in a gallery.
 * Each of the two public setup methods takes targeting values from its content: the content id,
 * meta, a slot string and a page type. Both pass these to one private setup. That method reuses an
 * ad view cached for the adapter position, or else requests a new one through AdLoader and caches
 * it. The view is then moved into this holder's container, which goes invisible when there is no
 * ad.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Mrec
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.AdLoader
import com.torneren.android.app.ads_analytics.getMrecSizes
import com.torneren.android.app.ads_analytics.getPgTypeForContentType
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.ViewCache
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.databinding.MrecAdBinding

import timber.log.Timber

class MrecAdViewHolder(
    private val binding: MrecAdBinding,
    private val isArticleScreen: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup, isArticleScreen: Boolean): MrecAdViewHolder {
            val binding = MrecAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MrecAdViewHolder(binding, isArticleScreen)
        }
    }

    fun setupForArticleAdapter(
        activity: HTVActivity,
        position: Int,
        mrec: Mrec?,
        adCache: ViewCache<in Int>? = null
    ) {
        // The Mrec and its parent may both be null. Then the page type falls back to "article",
        // the coid to 0 and meta to null.
        val content = mrec?.parent
        val pgType = getPgTypeForContentType(content?.type) ?: "article"
        // A Timber tag applies only to the next log call, so it is set right before each message.
        Timber.tag(LOG_TAG)
        Timber.v("setupForArticleAdapter. parent content: ${content?.LOG_TAG}, pgtype = $pgType")

        setup(
            activity = activity,
            position = position,
            coid = content?.coid ?: 0,
            meta = content?.meta,
            pos = "5",
            pgType = pgType,
            adCache = adCache
        )
    }

    fun setupForGalleryAdapter(
        activity: HTVActivity,
        position: Int,
        gallery: Gallery,
        adCache: ViewCache<in Int>? = null
    ) {
        Timber.tag(LOG_TAG)
        Timber.v("setupForGalleryAdapter. parent content: ${gallery.LOG_TAG}, pgtype = gallery")

        setup(
            activity = activity,
            position = position,
            coid = gallery.coid,
            meta = gallery.meta,
            pos = "6",
            pgType = "gallery",
            adCache = adCache
        )
    }

    // Reuses the cached ad for this position, or loads a new one and caches it
    private fun setup(
        activity: HTVActivity,
        position: Int,
        coid: Int,
        meta: Meta? = null,
        pos: String,
        pgType: String,
        adCache: ViewCache<in Int>? = null
    ) {
        // The cache is keyed by adapter position, and a hit skips loading altogether. A new
        // request offers the configured MREC sizes with FLUID appended last. A null result is not
        // cached, so a later bind of the same position tries again.
        val mrec = adCache?.get(position)
            ?: AdLoader(
                activity,
                getMrecSizes(
                    isArticleScreen,
                    activity.app.appConfig
                ).toMutableList().also { list ->
                    list.add(AdSize.FLUID)
                }.toTypedArray(),
                meta,
                pos,
                pgType,
                coid.toString()
            ).loadNewAdRequest()
                ?.apply {
                    adCache?.set(position, this)
                }

        setupViewWithCachedAd(mrec)
    }

    // Setup visibility of container ad view & add new mrec to the container if there is cached view
    private fun setupViewWithCachedAd(cachedAdView: View?) {
        // Holders are recycled, so the container may still hold an ad from another position. It is
        // cleared before anything else.
        binding.mrecAd.removeAllViews()
        if (cachedAdView == null) {
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            binding.mrecAdContainer.visibility = View.INVISIBLE
            return
        }

        // A cached ad may still be attached to another holder's container, and Android's addView
        // throws if the child already has a parent. So it is detached first, and any failure is
        // only logged.
        try {
            (cachedAdView.parent as? ViewGroup)?.removeView(cachedAdView)
        } catch (e: Exception) {
            Timber.tag(cachedAdView.LOG_TAG)
            Timber.e(e, "removeViewFromParent")
        }

        binding.mrecAdContainer.visibility = View.VISIBLE
        binding.mrecAd.addView(cachedAdView)
    }
}
