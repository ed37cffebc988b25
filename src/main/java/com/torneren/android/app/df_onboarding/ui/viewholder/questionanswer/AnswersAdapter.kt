/*
 * Lists a question's answer buttons, giving each holder its answer, the shared interaction flag
 * and the onClicked callback set at construction.
 */
package com.torneren.android.app.df_onboarding.ui.viewholder.questionanswer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.df_onboarding.presentation.ChatMessage.QuestionAnswer.Answer

class AnswersAdapter(private val onClicked: (Answer) -> Unit) : RecyclerView.Adapter<AnswerViewHolder>() {
    private var answers: List<Answer> = emptyList()
    private var shouldAllowInteraction = true

    fun setAnswers(answers: List<Answer>, shouldAllowInteraction: Boolean) {
        this.answers = answers
        this.shouldAllowInteraction = shouldAllowInteraction
        notifyDataSetChanged()
    }

    override fun getItemCount() = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder.create(parent, onClicked)

    /**
     * isLastItem is true only for the final row; an empty list has lastIndex -1 and no rows to
     * bind.
     */
    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) =
        holder.setup(answers[position], shouldAllowInteraction, isLastItem = position == answers.lastIndex)
}
