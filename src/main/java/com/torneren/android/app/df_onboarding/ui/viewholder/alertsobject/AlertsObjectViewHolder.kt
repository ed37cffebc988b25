/*
 * Shows a chat bubble where the user picks alert options from a checkbox list that has one
 * exclusive "no alerts" option. The holder keeps the bound AlertsObject in currentItem and passes
 * its checkbox states to a CheckboxesAdapter. Each toggle comes back through onItemChecked, which
 * changes those shared state objects, recomputes grey-out and pushes every state to the adapter
 * again. setup must run before any toggle or press of the done button, because both read
 * currentItem, and done hands the item with its changed states to onAlertsObjectAnswered.
 */
package com.torneren.android.app.df_onboarding.ui.viewholder.alertsobject

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage
import com.torneren.android.app.df_onboarding.ui.viewholder.ChatBubbleViewHolder
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityInfo
import com.torneren.android.app.utils.kotlinextensions.inflate
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.chat_multi_select_item.*

class AlertsObjectViewHolder(
    override val containerView: View,
    private val onAlertsObjectAnswered: (ChatMessage.AlertsObject)->Unit,
): ChatBubbleViewHolder(containerView), LayoutContainer {

    // Set only by setup for an AlertsObject message; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var currentItem: ChatMessage.AlertsObject
    // The adapter reports each user toggle to onItemChecked.
    private val checkboxesAdapter = CheckboxesAdapter(this::onItemChecked)

    override fun getRootConstraintLayout(): ConstraintLayout = chatMultiSelect_root

    override fun getBubbleView(): View = chatMultiSelect_bubble

    init {
        initializeConstraints()

        chatMultiSelect_titleTV.setAccessibilityInfo(shouldVerbalize = true)

        chatMultiSelect_optionsRecycler.layoutManager = LinearLayoutManager(itemView.context)
        chatMultiSelect_optionsRecycler.adapter = checkboxesAdapter
        // With no item animator, the full redraw after each toggle updates rows without change
        // animations.
        chatMultiSelect_optionsRecycler.itemAnimator = null

        chatMultiSelect_doneBT.setOnClickListener {
            onAlertsObjectAnswered(currentItem)
        }
    }

    override fun setup(msg: ChatMessage) {
        super.setup(msg)

        // Other message types get only the base bubble setup and leave any earlier currentItem in
        // place.
        if (msg !is ChatMessage.AlertsObject)
            return

        currentItem = msg
        updateButton()
        redrawAllCheckboxes()
    }

    private fun updateButton() {
        chatMultiSelect_doneBT.text = currentItem.doneButtonText
        chatMultiSelect_doneBT.isEnabled = currentItem.shouldAllowInteraction
    }

    private fun redrawAllCheckboxes() {
        updateGreyOutForAllItems()
        checkboxesAdapter.setCheckboxStates(currentItem.checkboxStates, currentItem.shouldAllowInteraction)
    }

    // Grey-out is the inverse for the two kinds: with "no alerts" checked, every alert option is
    // greyed and "no alerts" is not; with it unchecked, only "no alerts" is greyed.
    private fun updateGreyOutForAllItems() {
        // specify if we should grey out all the other "checked items"
        val shouldGreyOutOtherItems = noAlertsCheckBoxState.isChecked

        currentItem.checkboxStates
            .filterIsInstance<ChatMessage.AlertsObject.AlertCheckboxState>()
            .forEach { it.isGreyedOut = shouldGreyOutOtherItems }

        currentItem.checkboxStates
            .filterIsInstance<ChatMessage.AlertsObject.NoAlertsCheckboxState>()
            .forEach { it.isGreyedOut = !shouldGreyOutOtherItems }

    }

    // By the time this runs, the row has already written the new isChecked into item.
    private fun onItemChecked(item: ChatMessage.AlertsObject.CheckboxState) {
        when {
            item is ChatMessage.AlertsObject.NoAlertsCheckboxState -> onToggledNoAlertsItem(item)
            item is ChatMessage.AlertsObject.AlertCheckboxState-> onToggledAlertItem(item)
        }

        // Redraw after each change so grey-out and any checkboxes changed as a side effect show
        // their new state.
        redrawAllCheckboxes()
    }

    // Example: checking "no alerts" clears all three alert options. Unchecking it re-checks the
    // two whose shouldStartChecked is true. If none starts checked, "no alerts" is forced back on,
    // so the selection is never empty.
    private fun onToggledNoAlertsItem(item: ChatMessage.AlertsObject.NoAlertsCheckboxState) {
        val alertsItems = currentItem.checkboxStates
            .filterIsInstance<ChatMessage.AlertsObject.AlertCheckboxState>()
        val shouldUncheckAlertsItems = item.isChecked

        if (shouldUncheckAlertsItems) {
            // uncheck all check boxes
            alertsItems.forEach { it.isChecked = false }
        } else {
            // restore the default alert selection, or keep "no alerts" checked if there is none
            if (alertsItems.any { it.shouldStartChecked }) {
                alertsItems.forEach {it.isChecked = it.shouldStartChecked }
            } else {
                item.isChecked = true
            }

        }

    }

    private fun onToggledAlertItem(item: ChatMessage.AlertsObject.AlertCheckboxState) {
        val checkboxItem = noAlertsCheckBoxState

        // Checking any alert clears "no alerts"; unchecking the last checked alert turns "no
        // alerts" back on.
        if (item.isChecked) {
            checkboxItem.isChecked = false
        } else {
            val anyAlertingItemsChecked = currentItem.checkboxStates
                .filterIsInstance<ChatMessage.AlertsObject.AlertCheckboxState>()
                .any { it.isChecked }

            if (!anyAlertingItemsChecked) {
                checkboxItem.isChecked = true
            }
        }

    }

    // Looked up on each access; the cast requires the list to hold a NoAlertsCheckboxState,
    // otherwise find returns null and the cast throws.
    private val noAlertsCheckBoxState
        get() =
            (currentItem.checkboxStates)
                .find { it is ChatMessage.AlertsObject.NoAlertsCheckboxState } as ChatMessage.AlertsObject.NoAlertsCheckboxState

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, onAlertsObjectAnswered: (ChatMessage.AlertsObject)->Unit): AlertsObjectViewHolder {
            val inflatedView = parent.inflate(R.layout.chat_multi_select_item)
            return AlertsObjectViewHolder(inflatedView, onAlertsObjectAnswered)
        }

    }
}
