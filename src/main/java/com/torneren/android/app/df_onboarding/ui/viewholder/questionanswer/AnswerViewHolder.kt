/*
 * Binds one answer option of a chat question to a button row in a RecyclerView. The click listener
 * is attached once, when the holder is built. It reports whichever answer setup stored last, so
 * setup must run before the button is tapped. The create function inflates the row layout and
 * passes in the callback.
 */
package com.torneren.android.app.df_onboarding.ui.viewholder.questionanswer

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.utils.kotlinextensions.inflate

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_answer.*

class AnswerViewHolder(
    override val containerView: View,
    private val onClicked: (ChatMessage.QuestionAnswer.Answer) -> Unit,
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    // Set by setup. A click before the first setup would find this lateinit unset.
    private lateinit var currentItem: ChatMessage.QuestionAnswer.Answer

    init {
        answerBt.setOnClickListener { onClicked(currentItem) }
    }

    fun setup(newItem: ChatMessage.QuestionAnswer.Answer, shouldAllowInteraction: Boolean, isLastItem: Boolean) {
        currentItem = newItem
        answerBt.text = currentItem.text
        answerBt.isEnabled = shouldAllowInteraction
        // Only the last option gets the rounded-bottom shape, which gives the list a rounded
        // bottom edge. Every other row gets the plain shape.
        val bgId = if (isLastItem) R.drawable.shape_chat_multiselect_bt_round_bottom else R.drawable.shape_chat_multiselect_bt
        answerBt.background = ContextCompat.getDrawable(itemView.context, bgId)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, onChecked: (ChatMessage.QuestionAnswer.Answer) -> Unit): AnswerViewHolder {
            val root = parent.inflate(R.layout.chat_answer)
            return AnswerViewHolder(root, onChecked)
        }
    }
}
