/*
 * Binds one checkbox row of the alerts list. setup copies the state's text, checked flag, grey-out
 * and the interaction flag onto the CheckBox. A user toggle writes the new value back into the
 * same state object and then calls onChecked, so the owning view holder sees the change in its own
 * list.
 */
package com.torneren.android.app.df_onboarding.ui.viewholder.alertsobject

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.utils.kotlinextensions.inflate
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_checkbox.*

class CheckboxViewHolder(
    override val containerView: View,
    private val onChecked: (ChatMessage.AlertsObject.CheckboxState)->Unit,
): RecyclerView.ViewHolder(containerView), LayoutContainer {

    private lateinit var currentItem: ChatMessage.AlertsObject.CheckboxState

    // Writes into the bound state before reporting, so onChecked reads the new value from the item
    // itself.
    private var onCheckedChangeListener = CompoundButton.OnCheckedChangeListener {
            _, isChecked ->
        currentItem.isChecked = isChecked
        onChecked(currentItem)
    }

    fun setup(newItem: ChatMessage.AlertsObject.CheckboxState, shouldAllowInteraction: Boolean) {

        currentItem = newItem

        // detach the listener so that binding the state does not report a user check
        chat_checkbox.setOnCheckedChangeListener(null)

        chat_checkbox.text = currentItem.text
        chat_checkbox.isChecked = currentItem.isChecked
        // isActivated is the inverse of isGreyedOut.
        chat_checkbox.isActivated = !currentItem.isGreyedOut
        // Uses the same shouldAllowInteraction flag that enables the bubble's done button.
        chat_checkbox.isEnabled = shouldAllowInteraction

        // Reattached only after all fields are set, so only later user toggles reach onChecked.
        chat_checkbox.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, onChecked: (ChatMessage.AlertsObject.CheckboxState)->Unit): CheckboxViewHolder {
            val inflatedView = parent.inflate(R.layout.chat_checkbox)
            return CheckboxViewHolder(inflatedView, onChecked)
        }
    }
}
