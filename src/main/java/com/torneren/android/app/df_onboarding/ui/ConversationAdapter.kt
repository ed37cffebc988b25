/*
 * Backs the onboarding chat's list. setChatMessages swaps in a new list and lets DiffUtil dispatch
 * the row changes. getItemViewType maps each message class to one of five view types, and
 * onCreateViewHolder builds the matching holder with its callback. Binding hands the message to
 * the holder's setup, and getChatMessage lets others, such as an item decoration, read a row's
 * message by position.
 */
package com.torneren.android.app.df_onboarding.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.df_onboarding.ui.viewholder.ChatBubbleViewHolder
import com.torneren.android.app.df_onboarding.ui.viewholder.EndConversationViewHolder
import com.torneren.android.app.df_onboarding.ui.viewholder.TextBubbleViewHolder
import com.torneren.android.app.df_onboarding.ui.viewholder.TypingBubbleViewHolder
import com.torneren.android.app.df_onboarding.ui.viewholder.alertsobject.AlertsObjectViewHolder
import com.torneren.android.app.df_onboarding.ui.viewholder.questionanswer.QuestionAnswerViewHolder

/** The chat's rows: text, typing, question and answers, alert checkboxes, end of the conversation. */
class ConversationAdapter(
    private val onAlertsObjectAnswered: (ChatMessage.AlertsObject) -> Unit,
    private val onCloseClick: () -> Unit,
    private val onQuestionAnswered: (ChatMessage.QuestionAnswer, ChatMessage.QuestionAnswer.Answer) -> Unit,
) : RecyclerView.Adapter<ChatBubbleViewHolder>() {
    private var chatMessages: List<ChatMessage> = emptyList()

    /**
     * getOrNull gives null for -1 or for any position past the end.
     */
    fun getChatMessage(position: Int): ChatMessage? = chatMessages.getOrNull(position)

    /** A row stays while its place and kind stay (an answered question is changed); new rows are inserted. */
    fun setChatMessages(messages: List<ChatMessage>) {
        val old = chatMessages
        chatMessages = messages
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = messages.size
            // Only a row at the same position with the same class counts as the same item. Going
            // from [Question, Typing] to [Question', Text, Text], row 0 is rebound as changed,
            // while row 1, where Typing becomes Text, is not treated as the same item.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                oldPosition == newPosition && old[oldPosition].javaClass == messages[newPosition].javaClass
            // Data classes compare by value, and the object messages compare by identity.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == messages[newPosition]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = chatMessages.size

    /**
     * Text, EmailEntry and OSLocationPermission all fall through to TEXT and get a text bubble.
     */
    override fun getItemViewType(position: Int) = when (chatMessages[position]) {
        is ChatMessage.Typing -> TYPING
        is ChatMessage.QuestionAnswer -> QUESTION
        is ChatMessage.AlertsObject -> ALERTS
        is ChatMessage.EndConversation -> END
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatBubbleViewHolder = when (viewType) {
        TYPING -> TypingBubbleViewHolder.create(parent)
        QUESTION -> QuestionAnswerViewHolder.create(parent, onQuestionAnswered)
        ALERTS -> AlertsObjectViewHolder.create(parent, onAlertsObjectAnswered)
        END -> EndConversationViewHolder.create(parent, onCloseClick)
        else -> TextBubbleViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ChatBubbleViewHolder, position: Int) = holder.setup(chatMessages[position])

    private companion object {
        const val TEXT = 0
        const val TYPING = 1
        const val QUESTION = 2
        const val ALERTS = 3
        const val END = 4
    }
}
