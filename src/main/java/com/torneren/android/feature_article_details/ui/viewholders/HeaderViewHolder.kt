/*
 * Renders the top block of one story in the article detail list: header media (a map, gallery,
 * image or video placeholder), labels, title, subtitle, branding, date, a utility-map link, the
 * author and a delayed banner ad. setupView stores the item, calls reset to hide every optional
 * view, and then each setter turns its views back on only when the item has data for them. Every
 * image path goes through setImageAndAdjustVisibility, which reports whether an image URL was
 * found so callers can skip overlays and click handlers. The map view is set up per bind and torn
 * down in onViewRecycled.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elnefen.magnumapi.network.model.GeoMap
import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Image
import com.torneren.android.app.ads_analytics.BOTTOM_BANNER
import com.torneren.android.app.ads_analytics.getPgTypeForContentType
import com.torneren.android.app.ads_analytics.setupAd
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.setupHeaderVideoOverlayUI
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.displayBranding
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityInfo
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.R
import com.torneren.android.feature_article_details.databinding.ArticleDetailHeaderBinding
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.app.utils.INavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One holder is rebound many times by the adapter, so every bind must fully overwrite or hide what
 * the previous item left behind.
 */
class HeaderViewHolder(
    private val binding: ArticleDetailHeaderBinding,
    private val articleAdapter: ArticleAdapter,
    private val activity: ArticleDetailActivity,
    private val screenWidthPx: Int,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, which here is a click or a bind.
     */
    private val navigator: INavigator by inject()

    /**
     * The map-link listener is set once and reads currentItem only at click time, so it always
     * uses the most recently bound item; a click before the first setupView would throw
     * UninitializedPropertyAccessException.
     */
    init {
        binding.articleTitleTv.setAccessibilityInfo(true)
        binding.viciniEligibilityView.root.setOnClickListener {
            navigator.startUtilityMapActivity(binding.root.context, currentItem.coid)
        }
    }

    /**
     * Assigned only in setupView.
     */
    lateinit var currentItem: DetailContent
        private set

    fun reset() {
        val views = arrayOf(
            binding.detailHeaderTopHeader.imageCopyrightTv, binding.articleTitleTv,
            binding.articleSubtitleTv,
            binding.articleDateTv, binding.articleAuthorImg, binding.articleAuthorNameTv,
            binding.detailHeaderTopHeader.headerOverlayContainer, binding.detailBrandingImg,
            binding.detailBrandingTv, binding.htvMapView
        )
        for (view in views) {
            view.visibility = View.GONE
        }
        // The container is restored because a null top_media hides it, and its listener is cleared
        // because only the gallery and video headers set one.
        binding.topImageContainer.visibility = View.VISIBLE
        binding.topImageContainer.setOnClickListener(null)
        binding.articleTitleTv.setTextColor(Color.BLACK)
    }

    fun setupView(
        activity: HTVActivity,
        position: Int,
        item: DetailContent
    ) {
        // Set before anything else because the init click listener reads it.
        this.currentItem = item
        val context = binding.root.context

        // Must run before the setters, which rely on starting from hidden views.
        reset()
        setupNextStoryLabel(position)
        // Returns at once; the ad is loaded later from a coroutine.
        setMobileAdhesionAdIfNotFastScrolling(activity, item, position)
        setupHeaderImageBasedOnContentType(item, context, position)
        setWorkTypeLabel(item)
        setArticleTitle(item)
        setSubtitle(item)
        displayBranding(item.branding, binding.detailBrandingTv, binding.detailBrandingImg)
        // With no branding, the description is formatted with an empty text.
        binding.detailBrandingImg.contentDescription = binding.detailBrandingImg.resources.getString(
            R.string.story_branding_desc, item.branding?.text ?: ""
        )
        setPublicationDate(item)
        setUtilityMapLinkVisibility(item)
        setAuthor(context, item.author)
    }

    /**
     * Position 0 hides the label; position 1 or later shows it.
     */
    private fun setupNextStoryLabel(currentItemIndex: Int) {
        //NEXT STORY indicator for all stories except the 1st shown
        binding.nextStoryLabel.setVisible(currentItemIndex > 0)
    }

    private fun setupHeaderImageBasedOnContentType(
        currentItem: DetailContent,
        context: Context,
        currentItemIndex: Int,
    ) {
        val map = currentItem.map
        // A map wins over any content type. A Gallery item is its own media, an Article is
        // dispatched on its top_media, and any other type gets a video header built from the item
        // itself.
        when {
            map != null -> {
                setMapHeader(map)
            }
            currentItem is Gallery -> {
                setGalleryHeader(currentItem, currentItem)
            }
            currentItem is Article -> {
                // Image and Gallery are tested before the broader DetailContent branch; a
                // top_media of any other type falls back to a video header from the article.
                when (val topMedia = currentItem.top_media) {
                    is Gallery -> {
                        setGalleryHeader(currentItem, topMedia)
                    }
                    is Image -> {
                        setImageHeader(context, currentItem, topMedia)
                    }
                    is DetailContent -> {
                        setVideoHeader(currentItemIndex, topMedia)
                    }
                    null -> {
                        binding.topImageContainer.visibility = View.GONE
                    }
                    else -> {
                        setVideoHeader(currentItemIndex, currentItem)
                    }
                }
            }
            else -> {
                setVideoHeader(currentItemIndex, currentItem)
            }
        }
    }

    private fun setWorkTypeLabel(currentItem: DetailContent) {
        // A null or blank work type leaves the label empty and hidden.
        val workType = currentItem.work_type ?: ""
        binding.articleWorkTypeTv.text = workType
        binding.articleWorkTypeTv.setVisible(workType.isNotBlank())
    }

    private fun setArticleTitle(currentItem: DetailContent) {
        binding.articleTitleTv.text = currentItem.title ?: ""
        binding.articleTitleTv.setVisible(currentItem.title.isNullOrBlank().not())
    }

    private fun setSubtitle(
        detailContent: DetailContent
    ) {
        val subtitle = detailContent.subtitle ?: ""
        binding.articleSubtitleTv.text = subtitle
        binding.articleSubtitleTv.setVisible(subtitle.isNotBlank())
    }

    private fun setPublicationDate(currentItem: DetailContent) {
        val pubDate = currentItem.pub_date
        // There is no else branch: a hidden or missing date stays GONE from reset. Locale.US fixes
        // English month names and AM/PM, and the pattern yields hour:minute, AM/PM, time zone,
        // then abbreviated month, day and year.
        if (!currentItem.hide_display_date && pubDate != null) {
            val dateFormatter = SimpleDateFormat("h:mm a z MMM dd, yyyy", Locale.US)
            binding.articleDateTv.text = "Updated: ${dateFormatter.format(pubDate)}"
            binding.articleDateTv.visibility = View.VISIBLE
        }
    }

    private fun setMobileAdhesionAdIfNotFastScrolling(
        activity: HTVActivity,
        currentItem: DetailContent,
        currentItemIndex: Int
    ) {
        // A 250 ms delay filters out items that are only passed over while scrolling fast: if the
        // adapter no longer reports this position as visible, no ad is requested. The view work is
        // moved to the main thread.
        activity.onStopScope.launch {
            //add a delay to see if it actually appeared
            delay(250L)

            //only load the ad if the item is still visible after the delay
            if (articleAdapter.positionIsVisible(currentItemIndex)) {
                withContext(Dispatchers.Main) {
                    setMobileAdhesionAd(activity, currentItem, currentItemIndex)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun setMobileAdhesionAd(
        activity: HTVActivity,
        currentItem: DetailContent,
        currentItemIndex: Int
    ) {
        // The first story uses slot "1"; every later story uses slot "2".
        val adSlotId = if (currentItemIndex == 0) "1" else "2"

        // An ad view left in the container by an earlier bind is handed to setupAd so it can be
        // reused.
        val existingAd =
            binding.articleHeaderAdContainer.children.filterIsInstance<AdManagerAdView>().firstOrNull()

        // Falls back to "article" when the content type has no page type.
        val pgType = getPgTypeForContentType(currentItem.type) ?: "article"
        Timber.tag(LOG_TAG).v("setMobileAdhesionAd. content: ${currentItem.LOG_TAG}, pgtype = $pgType")

        // INVISIBLE keeps the container's space while the ad loads; the updateVisibility callback
        // later shows or hides the container and its label together.
        binding.articleHeaderAdContainer.visibility = View.INVISIBLE

        setupAd(
            activity,
            null,
            currentItemIndex,
            existingAd,
            binding.articleHeaderAdContainer,
            BOTTOM_BANNER,
            adSlotId,
            pgType,
            currentItem.meta,
            updateVisibility = {
                binding.articleHeaderAdContainer.setVisible(it)
                binding.articleHeaderAdLabel.setVisible(it)
            }
        )
    }

    /**
     * The preview picture comes from the parent content's image, not from the gallery's images;
     * the count is 0 when images is null.
     */
    private fun setGalleryHeader(parentContent: DetailContent, gallery: Gallery) {
        val context = binding.root.context

        setImageAndAdjustVisibility(
            context,
            binding.detailHeaderTopHeader.topImage,
            parentContent.image,
        )

        val galleryItemCount = gallery.images?.size ?: 0
        val galleryItemCountDescription = String.format(
            context.getString(R.string.slideshow_preview_count), galleryItemCount
        )
        binding.detailHeaderTopHeader.headerOverlaySubtitleTv.text = galleryItemCountDescription
        binding.detailHeaderTopHeader.headerOverlayTitleTv.text =
            context.getString(R.string.header_slideshow)
        binding.detailHeaderTopHeader.headerOverlayIconImg.setImageResource(R.drawable.vector_slideshow)
        binding.detailHeaderTopHeader.headerOverlayIconImg.contentDescription =
            context.getString(R.string.article_gallery_open_bt_desc)

        binding.detailHeaderTopHeader.headerOverlaySubtitleTv.visibility = View.VISIBLE
        binding.detailHeaderTopHeader.headerOverlayContainer.visibility = View.VISIBLE
        // Both the image area and the icon open the gallery.
        binding.topImageContainer.setOnClickListener {
            navigator.startBrowseGalleryActivity(context, gallery)
        }

        binding.detailHeaderTopHeader.headerOverlayIconImg.setOnClickListener {
            navigator.startBrowseGalleryActivity(context, gallery)
        }

        binding.authorBottomDivider.visibility = View.VISIBLE
    }

    private fun setVideoHeader(currentItemIndex: Int, videoContent: DetailContent) {
        val context = binding.root.context
        // Overlay, click handlers and the onVideoHeaderDisplayed call happen only when an image
        // was shown; otherwise the header has no listener, because reset cleared it.
        if (setImageAndAdjustVisibility(
                context, binding.detailHeaderTopHeader.topImage, videoContent.image
            )
        ) {
            //show a play button
            binding.detailHeaderTopHeader.headerOverlayContainer.visibility = View.VISIBLE
            setupHeaderVideoOverlayUI(
                context,
                videoContent,
                binding.detailHeaderTopHeader.topImage,
                binding.detailHeaderTopHeader.headerOverlayTitleTv,
                binding.detailHeaderTopHeader.headerOverlaySubtitleTv,
                binding.detailHeaderTopHeader.headerOverlayIconImg
            )
            //set on click
            val listener = View.OnClickListener {
                activity.onUserClickedAVideoPlaceholder(currentItemIndex, videoContent)
            }
            binding.detailHeaderTopHeader.headerOverlayIconImg.setOnClickListener(listener)
            binding.topImageContainer.setOnClickListener(listener)

            activity.onVideoHeaderDisplayed(videoContent)
        }
        // The divider is hidden for videos but shown for image and gallery headers.
        binding.authorBottomDivider.visibility = View.GONE
    }

    private fun setImageHeader(
        context: Context,
        parentContent: DetailContent,
        image: Image
    ) {
        if (setImageAndAdjustVisibility(
                context, binding.detailHeaderTopHeader.topImage, parentContent.image
            )
        ) {
            if (!TextUtils.isEmpty(image.copyright)) {
                val imageCopyrightDesc =
                    String.format(context.getString(R.string.image_copyright_desc), image.copyright)
                binding.detailHeaderTopHeader.imageCopyrightTv.text = image.copyright
                binding.detailHeaderTopHeader.imageCopyrightTv.contentDescription =
                    imageCopyrightDesc
                binding.detailHeaderTopHeader.imageCopyrightTv.visibility = View.VISIBLE
            }
        }
        binding.authorBottomDivider.visibility = View.VISIBLE
    }

    private fun setUtilityMapLinkVisibility(currentItem: DetailContent) {
        binding.viciniEligibilityView.root.setVisible(currentItem.vicini_eligibility)
    }

    private fun setAuthor(context: Context, author: Author?) {
        // Shared by the avatar and the name; it does nothing when the author or its uuid is null.
        val authorClickListener = View.OnClickListener {
            author?.uuid?.let { authorUuid ->
                navigator.startAuthorDetailActivity(context, authorUuid)
            }
        }

        //avatar
        val authorAvatarSize =
            context.resources.getDimensionPixelSize(R.dimen.author_image_dimension)
        val authorImage = author?.img
        // The avatar is cropped for the avatar dimension instead of the screen width; with no URL
        // the image view is hidden.
        setImageAndAdjustVisibility(
            context, binding.articleAuthorImg, authorImage, authorAvatarSize
        )
        binding.articleAuthorImg.setOnClickListener(authorClickListener)

        //title
        val authorName = author?.name
        // A missing author name is only logged, not treated as an error.
        if (authorName.isNullOrBlank()) {
            Timber.tag(LOG_TAG).v("Missing author name")
            binding.articleAuthorNameTv.visibility = View.GONE
        } else {
            binding.articleAuthorNameTv.text = authorName
            binding.articleAuthorNameTv.setOnClickListener(authorClickListener)
            binding.articleAuthorNameTv.visibility = View.VISIBLE
        }

        //subtitle
        val authorTitle = author?.title
        // The author title view is missing from reset, so both branches set its visibility here.
        if (authorTitle.isNullOrBlank()) {
            binding.articleAuthorTitleTv.visibility = View.GONE
        } else {
            binding.articleAuthorTitleTv.visibility = View.VISIBLE
            binding.articleAuthorTitleTv.text = authorTitle
        }
    }

    /**
     * @return true when a view is displayed to the user and false otherwise.
     */
    private fun setImageAndAdjustVisibility(
        context: Context,
        imageView: SimpleDraweeView,
        image: Image?,
        widthPx: Int = screenWidthPx
    ): Boolean {
        // A null image, or one with no usable crop, gives a null URL; the view is then hidden and
        // false is returned.
        val imageUrl = CropSelectionUtils.getBestCrop(image, widthPx)
        ImageUtils.setImage(imageView, imageUrl, true)
        val imagePresent = imageUrl != null
        imageView.setVisible(imagePresent)
        // The default description is used when alt text is null or blank, so the `!!` below only
        // runs on non-null text.
        val imageDesc = if (image?.alt_text.isNullOrBlank()) {
            context.getString(R.string.default_image_desc)
        } else {
            image?.alt_text!!
        }
        imageView.contentDescription = imageDesc
        return imagePresent
    }

    /**
     * Clears and destroys the map; setMapHeader initializes it again on the next bind, so the
     * adapter has to call this when the holder is recycled.
     */
    fun onViewRecycled() {
        binding.htvMapView.clear()
        binding.htvMapView.destroy()
    }

    private fun setMapHeader(geoMap: GeoMap) {
        binding.htvMapView.visibility = View.VISIBLE
        // The map is made visible and then initialized before it is configured with the geo data.
        binding.htvMapView.initialize()
        binding.htvMapView.configure(geoMap)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            articleAdapter: ArticleAdapter,
            activity: ArticleDetailActivity,
            screenWidthPx: Int,
        ): HeaderViewHolder {
            // attachToRoot is false because the RecyclerView attaches the holder's root itself.
            val binding = ArticleDetailHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeaderViewHolder(binding, articleAdapter, activity, screenWidthPx)
        }
    }
}
