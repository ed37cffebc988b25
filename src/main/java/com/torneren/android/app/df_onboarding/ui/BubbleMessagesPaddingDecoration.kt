/*
 * Reads each row's message and the one before it through getChatMessage and sets only the top
 * offset.
 */
package com.torneren.android.app.df_onboarding.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage

/** Adds space above a bubble whose sender differs from the one before it. */
class BubbleMessagesPaddingDecoration(
    context: Context,
    private val getChatMessage: (Int) -> ChatMessage?,
) : RecyclerView.ItemDecoration() {
    private val senderChangeSpace = context.resources.getDimensionPixelSize(R.dimen.spacing_large)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A null for either position adds no space, as happens for the first row when the function
        // gives null at -1. An agent Text followed by a user Text (isReceived false) gets
        // senderChangeSpace pixels above it.
        val message = getChatMessage(position) ?: return
        val previous = getChatMessage(position - 1) ?: return
        if (previous.isReceived != message.isReceived) outRect.top = senderChangeSpace
    }
}
