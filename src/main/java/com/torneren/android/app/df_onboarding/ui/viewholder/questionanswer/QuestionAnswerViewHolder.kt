/*
 * Shows a chat question bubble with its answer options in a nested vertical list. The holder keeps
 * one AnswersAdapter for its whole lifetime, and setup swaps in each new message's answers. Each
 * answer click is reported together with the question bound at that moment, so the same adapter
 * works for whatever message the recycled holder shows. For a message that is not a
 * QuestionAnswer, only the base bubble setup runs.
 */
package com.torneren.android.app.df_onboarding.ui.viewholder.questionanswer

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.df_onboarding.ui.viewholder.ChatBubbleViewHolder
import com.torneren.android.app.utils.kotlinextensions.inflate

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_question_answer_item.*

class QuestionAnswerViewHolder(
    override val containerView: View,
    onQuestionAnswered: (ChatMessage.QuestionAnswer, ChatMessage.QuestionAnswer.Answer) -> Unit,
) : ChatBubbleViewHolder(containerView), LayoutContainer {

    override fun getRootConstraintLayout(): ConstraintLayout = this.chatQuestionAnswer_root

    override fun getBubbleView(): View = this.chatQuestionAnswer_bubble

    internal lateinit var currentItem: ChatMessage.QuestionAnswer
    // The lambda reads currentItem when the click happens, not when the adapter is built. This
    // pairs the answer with the question bound most recently.
    private val answersAdapter = AnswersAdapter { answer -> onQuestionAnswered(currentItem, answer) }

    init {
        initializeConstraints()
        chatQuestionAnswer_optionsRecycler.layoutManager = LinearLayoutManager(itemView.context)
        chatQuestionAnswer_optionsRecycler.adapter = answersAdapter
        // With no item animator, rebinding the answers plays no change animations in the nested
        // list.
        chatQuestionAnswer_optionsRecycler.itemAnimator = null
    }

    override fun setup(msg: ChatMessage) {
        super.setup(msg)
        val currentMsg = msg as? ChatMessage.QuestionAnswer ?: return

        currentItem = currentMsg
        chatQuestionAnswer_questionTV.text = currentItem.text
        answersAdapter.setAnswers(currentMsg.answers, currentMsg.shouldAllowInteraction)
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            onQuestionAnswered: (ChatMessage.QuestionAnswer, ChatMessage.QuestionAnswer.Answer) -> Unit,
        ): QuestionAnswerViewHolder {
            return QuestionAnswerViewHolder(
                parent.inflate(R.layout.chat_question_answer_item),
                onQuestionAnswered
            )
        }
    }
}
