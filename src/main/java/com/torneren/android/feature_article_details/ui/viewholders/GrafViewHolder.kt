package com.torneren.android.feature_article_details.ui.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.type.ContentType
import com.facebook.drawee.view.SimpleDraweeView
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.feature_article_details.R
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

/**
 * A graf of a story: text, an image, a listicle item (numbered unless hidden), or an embedded
 * gallery or video that opens when tapped.
 */
class GrafViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val image: SimpleDraweeView = view.findViewById(R.id.grafImage)
    private val copyright: TextView = view.findViewById(R.id.grafCopyright)
    private val headline: TextView = view.findViewById(R.id.grafHeadline)
    private val text: TextView = view.findViewById(R.id.grafText)

    fun setupView(activity: ArticleDetailActivity, position: Int, item: Content) {
        // An Image item uses itself and detail content uses its lead image; for any other item the
        // crop is null and the image view is hidden.
        val crop = CropSelectionUtils.getBestCrop((item as? Image) ?: (item as? DetailContent)?.image, activity.resources.displayMetrics.widthPixels)
        image.setVisible(crop != null)
        ImageUtils.setImage(image, crop, true)

        val copyrightText = (item as? Image)?.copyright.orEmpty()
        copyright.text = copyrightText
        copyright.setVisible(copyrightText.isNotBlank())

        // A webview item's number, headline and caption show on the Image copy that follows it.
        val ownTexts = item.type != ContentType.webview
        // Example: item number 3 with headline "Title" shows "3. Title". A null number, or
        // listicle_hide_number set, leaves no prefix.
        val number = item.listicle_item_number?.takeUnless { item.listicle_hide_number }?.let { "$it. " }.orEmpty()
        // Falls back to a detail item's title, then to an empty string.
        val title = item.headline ?: (item as? DetailContent)?.title ?: ""
        headline.text = number + title
        headline.setVisible(ownTexts && (number + title).isNotBlank())

        // The caption takes priority over the dek; the text is still set even when the view is
        // hidden.
        val body = item.caption ?: item.dek ?: ""
        text.setVisible(ownTexts && body.isNotBlank())
        setStringWithHrefs(activity, body, text)

        itemView.setOnClickListener(
            when (item) {
                is Gallery -> View.OnClickListener { Navigator.startBrowseGalleryActivity(activity, item) }
                is DetailContent -> View.OnClickListener { activity.onUserClickedAVideoPlaceholder(position, item) }
                else -> null
            }
        )
        itemView.isClickable = item is DetailContent
    }

    companion object {
        /**
         * Inflates the article_graf layout into the parent without attaching it.
         */
        fun create(parent: ViewGroup) = GrafViewHolder(parent.inflate(R.layout.article_graf))
    }
}
