/*
 * Turns a story into a flat list of rows and picks a view holder for each row from the row
 * object's type. A graffed story is expanded into its grafs; any other story becomes the only
 * item. Two marker objects are then inserted for the sponsored rows. Binding routes the header,
 * grafs, MREC and footer ads to their holders, and routes Nativo rows to the Nativo SDK with this
 * story's section URL. The adapter keeps its RecyclerView for positionIsVisible and Nativo
 * placement, and owns an ad cache that destroyAds empties.
 */
package com.torneren.android.feature_article_details.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.FooterAd
import com.elnefen.magnumapi.network.model.content.GraffedContent
import com.elnefen.magnumapi.network.model.content.Mrec
import com.elnefen.magnumapi.network.model.type.ContentType
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.torneren.android.app.ads_analytics.getPgTypeForContentType
import com.torneren.android.app.ads_analytics.setupAd
import com.torneren.android.app.data.network.ApiInitializer
import com.torneren.android.app.databinding.ArticleDetailFooterBinding
import com.torneren.android.app.utils.AdViewCache
import com.torneren.android.app.utils.ViewUtils
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.data.transformInGrafsList
import com.torneren.android.feature_article_details.ui.viewholders.GrafViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.HeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.MrecAdViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.nativo.NativoAdViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.nativo.NativoVideoViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.nativo.NativoViewHolder
import net.nativo.sdk.NativoSDK

/**
 * The rows of a story: its header, its grafs (with listicle items and MRECs), a sponsored row and
 * a sponsored video row, and the footer ad.
 */
class ArticleAdapter(private val activity: ArticleDetailActivity, private val story: DetailContent) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Marker rows; getItemViewType matches them by identity, so they never collide with content
     * items.
     */
    private object NativoAdRow
    private object NativoVideoRow

    /**
     * The ad marker goes just before the first FooterAd, or at the end when there is none, and the
     * video marker always follows it. Example: [a, b, FooterAd] becomes [a, b, NativoAdRow,
     * NativoVideoRow, FooterAd]. A non-graffed story gives [story, NativoAdRow, NativoVideoRow].
     */
    private val items: List<Any?> = ((story as? GraffedContent)?.transformInGrafsList() ?: listOf(story))
        .toMutableList<Any?>()
        .apply { add(indexOfFirst { it is FooterAd }.takeIf { it >= 0 } ?: size, NativoAdRow) }
        .apply { add(indexOf(NativoAdRow) + 1, NativoVideoRow) }
    private val adCache = AdViewCache()
    private var recyclerView: RecyclerView? = null

    private class FooterViewHolder(val binding: ArticleDetailFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * False when the adapter is detached or uses another layout manager. Bounds are inclusive:
     * with rows 3..7 on screen, 7 is visible and 8 is not. With nothing laid out, both bounds are
     * NO_POSITION (-1), so no real position matches.
     */
    fun positionIsVisible(position: Int): Boolean {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return false
        return position in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
    }

    /**
     * Kept so that positionIsVisible and Nativo placement can reach the list. After detach it is
     * null, so positionIsVisible returns false and Nativo receives a null list.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemCount() = items.size

    /**
     * Branches are tried in order, so an item equal to the story is the header before any type
     * check; anything unmatched, including null, is a graf.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        story -> TYPE_HEADER
        is Mrec -> TYPE_MREC
        is FooterAd -> TYPE_FOOTER
        NativoAdRow -> TYPE_NATIVO
        NativoVideoRow -> TYPE_NATIVO_VIDEO
        else -> TYPE_GRAF
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The header is sized from the activity's display width.
        TYPE_HEADER -> HeaderViewHolder.create(parent, this, activity, ViewUtils.getDisplayDimensions(activity).width)
        TYPE_MREC -> MrecAdViewHolder.create(parent, true)
        TYPE_FOOTER -> FooterViewHolder(ArticleDetailFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        TYPE_NATIVO -> NativoAdViewHolder.create(parent)
        TYPE_NATIVO_VIDEO -> NativoVideoViewHolder.create(parent)
        else -> GrafViewHolder.create(parent)
    }

    /**
     * Dispatch is on the holder's class rather than the view type; every NativoViewHolder gets the
     * result of the SDK's placement call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> holder.setupView(activity, position, story)
            is MrecAdViewHolder -> holder.setupForArticleAdapter(activity, position, item as Mrec, adCache)
            is FooterViewHolder -> setupFooterAd(holder, position, item as FooterAd)
            is NativoViewHolder -> holder.toggleVisibility(
                NativoSDK.placeAdInView(holder.itemView, recyclerView, nativoSectionUrl(), position)
            )
            is GrafViewHolder -> (item as? Content)?.let { holder.setupView(activity, position, it) }
        }
    }

    /**
     * Only header holders get a recycle hook; the other holder types are left as they are.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? HeaderViewHolder)?.onViewRecycled()
    }

    /**
     * Empties the cache that MREC rows are bound with.
     */
    fun destroyAds() = adCache.clear()

    /**
     * Joined with no separator: for coid 42, a base URL ending in '/' gives .../content/42.
     */
    private fun nativoSectionUrl() = ApiInitializer.getCurrentApiParams(activity).baseUrl + "content/" + story.coid

    /**
     * The footer stays hidden until setupAd's callback reports the result, and the callback sets
     * visibility to that value. The container's first child is reused when it is an
     * AdManagerAdView; otherwise null is passed. The page type falls back to "article" when the
     * story type has no mapping.
     */
    private fun setupFooterAd(holder: FooterViewHolder, position: Int, footerAd: FooterAd) {
        val container = holder.binding.articleFooterListContainer
        holder.binding.root.setVisible(false)
        setupAd(
            activity, null, position, container.getChildAt(0) as? AdManagerAdView, container, ContentType.footer_ad.name, "7",
            getPgTypeForContentType(story.type) ?: "article", footerAd.meta
        ) { holder.binding.root.setVisible(it) }
    }

    /**
     * View type ids; they only need to be distinct within this adapter.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_GRAF = 1
        private const val TYPE_MREC = 2
        private const val TYPE_NATIVO = 3
        private const val TYPE_NATIVO_VIDEO = 4
        private const val TYPE_FOOTER = 5
    }
}
