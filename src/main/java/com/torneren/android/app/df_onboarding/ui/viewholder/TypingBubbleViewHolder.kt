/*
 * Shows a typing indicator. Each bind runs the shared base setup and then loads the raw typing
 * resource into the bubble image, whatever message is passed. It keeps no current item, because
 * nothing in the row depends on the message.
 */
package com.torneren.android.app.df_onboarding.ui.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.kotlinextensions.inflate

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_typing_item.view.*

class TypingBubbleViewHolder(
    override val containerView: View
) : ChatBubbleViewHolder(containerView), LayoutContainer {

    init {
        initializeConstraints()
    }

    override fun getRootConstraintLayout(): ConstraintLayout {
        return containerView.typingBubble_root
    }

    override fun getBubbleView(): View {
        return containerView.typingBubble_IV
    }

    override fun setup(msg: ChatMessage) {
        super.setup(msg)
        // The image is reloaded on every bind, so a recycled holder always shows this resource
        // again.
        ImageUtils.setImage(containerView.typingBubble_IV, ImageUtils.getResourceUri(R.raw.typing), false)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TypingBubbleViewHolder =
            TypingBubbleViewHolder(parent.inflate(R.layout.chat_typing_item))
    }
}
