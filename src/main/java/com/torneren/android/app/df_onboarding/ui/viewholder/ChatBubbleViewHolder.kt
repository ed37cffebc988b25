package com.torneren.android.app.df_onboarding.ui.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage

/** A chat row: its bubble sits on the left for the agent's messages and on the right for the user's. */
abstract class ChatBubbleViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val constraints = ConstraintSet()

    abstract fun getRootConstraintLayout(): ConstraintLayout

    abstract fun getBubbleView(): View

    /** Keeps the row's layout, which each bind adjusts to the sender. */
    fun initializeConstraints() = constraints.clone(getRootConstraintLayout())

    open fun setup(msg: ChatMessage) {
        constraints.setHorizontalBias(getBubbleView().id, if (msg.isReceived) 0f else 1f)
        constraints.applyTo(getRootConstraintLayout())
        getBubbleView().setBackgroundResource(
            if (msg.isReceived) R.drawable.shape_chat_bubble_received else R.drawable.shape_chat_bubble_sent
        )
    }
}
