package com.torneren.android.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.facebook.drawee.view.SimpleDraweeView
import com.torneren.android.app.R
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.kotlinextensions.setVisible

/** The media top of a story or slide (article_header_top): image, overlay and copyright. */
class HTVArticleHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Must come before the view lookups below, which run in declaration order; placed after them,
     * findViewById would find nothing and the non-null fields would throw.
     */
    init {
        addView(inflate(R.layout.article_header_top))
    }

    val topImage: SimpleDraweeView = findViewById(R.id.topImage)
    val headerOverlayContainer: View = findViewById(R.id.headerOverlayContainer)
    val headerOverlayTitleTv: TextView = findViewById(R.id.headerOverlayTitleTv)
    val headerOverlaySubtitleTv: TextView = findViewById(R.id.headerOverlaySubtitleTv)
    val headerOverlayIconImg: ImageView = findViewById(R.id.headerOverlayIconImg)
    val imageCopyrightTv: TextView = findViewById(R.id.imageCopyrightTv)
}

/** Dresses a media header as a video: the play icon, the video's title, no subtitle. */
fun setupHeaderVideoOverlayUI(
    context: Context,
    content: DetailContent,
    image: SimpleDraweeView,
    titleTv: TextView,
    subtitleTv: TextView?,
    icon: ImageView
) {
    // The title falls back to the headline, then to an empty string, so the text and the image
    // description are never null.
    val title = content.title ?: content.headline ?: ""
    titleTv.text = title
    // The subtitle view is optional; with none, nothing is hidden.
    subtitleTv?.setVisible(false)
    icon.setImageResource(R.drawable.vector_play)
    icon.contentDescription = context.getString(R.string.video_play)
    image.contentDescription = title
}
