/*
 * Renders a chat text bubble whose text is read as HTML. Line breaks become br tags, list tags go
 * through a repair step and a custom tag handler, and each link gets a medium typeface and becomes
 * tappable. After the shared base setup, setup stores the message and then colours and fills the
 * text view, which is also the bubble view.
 */
package com.torneren.android.app.df_onboarding.ui.viewholder

import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.utils.CustomTypefaceSpan
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_text_item.view.*

class TextBubbleViewHolder(
    override val containerView: View
) : ChatBubbleViewHolder(containerView), LayoutContainer {

    private lateinit var currentItem: ChatMessage.Text

    // Loaded once per holder, and only when the first message with a link is shown.
    private val urlTypeface by lazy {
        ResourcesCompat.getFont(itemView.context, R.font.sf_pro_text_medium)!!
    }

    init {
        initializeConstraints()
    }

    override fun getRootConstraintLayout(): ConstraintLayout {
        return containerView.chatBubble_root
    }

    override fun getBubbleView(): View {
        return containerView.chatBubble_messageTV
    }

    override fun setup(msg: ChatMessage) {
        super.setup(msg)
        if (msg !is ChatMessage.Text) {return}

        currentItem = msg

        setTextColor()
        setText()
    }

    private fun setText() {
        // A null text becomes empty. Raw newlines would collapse to spaces in HTML, so "a\nb"
        // becomes "a<br />b" and keeps its line break.
        val formattedHtmlText =
            currentItem.text.orEmpty()
                .replace("\n", "<br />")
                .replaceBrokenHtmlListTags()
        // The cast lets spans be added to the parsed result below.
        val sequence = Html.fromHtml(
            formattedHtmlText, Html.FROM_HTML_MODE_LEGACY, null, HtmlListTagHandler()
        ) as Spannable

        val urlSpans = sequence.getSpans(0, sequence.length, URLSpan::class.java)
        urlSpans.forEach {
            val start = sequence.getSpanStart(it)
            val end = sequence.getSpanEnd(it)
            // Adds the typeface over each link's exact range and keeps the URL span, so links stay
            // clickable and look different from plain text.
            sequence.setSpan(CustomTypefaceSpan(urlTypeface), start, end, Spanned.SPAN_POINT_POINT)
        }

        containerView.chatBubble_messageTV.text = sequence
        //some system dont support ClickableSpan so something has to be done to not crash
        try {
            // Links are only tappable with LinkMovementMethod. Setting null when there are none
            // replaces any method left from an earlier message on a recycled holder.
            containerView.chatBubble_messageTV.movementMethod =
                if (urlSpans.isEmpty()) null else LinkMovementMethod.getInstance()
        } catch (e: VerifyError) {
            e.printStackTrace()
        }
    }

    private fun setTextColor() {
        // Received messages get very dark gray text and sent ones get white.
        val color = if (currentItem.isReceived) R.color.very_dark_gray else R.color.white
        containerView.chatBubble_messageTV.setTextColor(
            ResourcesCompat.getColor(containerView.context.resources, color, null)
        )
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TextBubbleViewHolder =
            TextBubbleViewHolder(parent.inflate(R.layout.chat_text_item))
    }
}
