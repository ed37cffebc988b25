/*
 * Lists an alerts message's checkboxes in a nested list, giving each holder its state, the shared
 * interaction flag and the onChecked callback.
 */
package com.torneren.android.app.df_onboarding.ui.viewholder.alertsobject

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.df_onboarding.presentation.ChatMessage.AlertsObject.CheckboxState

class CheckboxesAdapter(private val onChecked: (CheckboxState) -> Unit) : RecyclerView.Adapter<CheckboxViewHolder>() {
    private var checkboxStates: List<CheckboxState> = emptyList()
    private var shouldAllowInteraction = true

    /**
     * notifyDataSetChanged rebinds every row, because the list and the single flag that covers all
     * rows are replaced together.
     */
    fun setCheckboxStates(states: List<CheckboxState>, shouldAllowInteraction: Boolean) {
        checkboxStates = states
        this.shouldAllowInteraction = shouldAllowInteraction
        notifyDataSetChanged()
    }

    override fun getItemCount() = checkboxStates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckboxViewHolder.create(parent, onChecked)

    override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) =
        holder.setup(checkboxStates[position], shouldAllowInteraction)
}
