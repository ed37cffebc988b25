/*
 * Shows the closing message of the chat. After the shared bubble setup in the base class, setup
 * fills in the text, picks a text colour from the message direction and wires the close button to
 * the callback given at construction. Rows are built through create, which inflates the item
 * layout.
 */
package com.torneren.android.app.df_onboarding.ui.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.utils.kotlinextensions.inflate

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_end_conversation_item.view.*

class EndConversationViewHolder(
    override val containerView: View,
    private val onCloseClick: () -> Unit
) : ChatBubbleViewHolder(containerView), LayoutContainer {

    // Holds the message from the latest setup; setTextColor and setText read it, so they may only
    // run after setup assigns it.
    private lateinit var currentItem: ChatMessage.EndConversation

    // Runs once per holder at construction rather than on each bind.
    init {
        initializeConstraints()
    }

    override fun getRootConstraintLayout(): ConstraintLayout {
        return containerView.chatEndConversation_root
    }

    override fun getBubbleView(): View {
        return containerView.chatEndConversation_bubble
    }

    override fun setup(msg: ChatMessage) {
        super.setup(msg)
        // Any other message kind leaves the row after the base setup, without touching the text,
        // the colour or the close listener.
        if (msg !is ChatMessage.EndConversation) {return}
        currentItem = msg
        setTextColor()
        setText()
        // The listener is replaced on every bind, so a recycled holder does not keep an earlier
        // one; a tap only calls the callback and passes no message.
        containerView.chatEndConversation_closeBT.setOnClickListener{
            onCloseClick()
        }
    }

    private fun setText() {
        containerView.chatEndConversation_messageTV.text = currentItem.text
    }

    private fun setTextColor() {
        // Received messages get very dark gray text and sent ones get white.
        val color = if (currentItem.isReceived) R.color.very_dark_gray else R.color.white
        containerView.chatEndConversation_messageTV.setTextColor(
            ResourcesCompat.getColor(containerView.context.resources, color, null)
        )
    }

    companion object {

        @JvmStatic
        fun create(
            parent: ViewGroup,
            onCloseClick: () -> Unit
        ): EndConversationViewHolder {
            return EndConversationViewHolder(parent.inflate(R.layout.chat_end_conversation_item), onCloseClick)
        }
    }
}
