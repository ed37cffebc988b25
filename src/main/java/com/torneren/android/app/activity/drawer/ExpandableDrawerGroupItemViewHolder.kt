package com.torneren.android.app.activity.drawer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.R
import com.torneren.android.app.utils.kotlinextensions.accessibilityFullFocus
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.kotlinextensions.setVisible
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.drawer_group_list_item.*

/**
 * View holder for groups in the navigation drawer for headers that are expandable
 */
class ExpandableDrawerGroupItemViewHolder(override val containerView: View,
                                          private val navigateAction: (MenuItem) -> Unit,
                                          private val onExpandOrCollapseClicked: (Int, Boolean) -> Unit)
    : LayoutContainer {

    var groupPosition: Int = 0
    var item: MenuItem? = null
    var isExpanded: Boolean = false

    val context: Context
        get() = containerView.context

    init {
        drawerItemTitleBt.setOnClickListener { item?.let { navigateAction(it) }}

        expandIconsContainer.setOnClickListener {
            // Passes the state bound by the last setup call; the callback decides whether that
            // means expand or collapse.
            onExpandOrCollapseClicked(groupPosition, isExpanded)
            it.accessibilityFullFocus() // a11y - move current focus to the toggle button
        }
    }

    /**
     * Sets up the drawer item based on the model
     *
     * @param item the model to bind to the holder
     * @param isExpanded whether the group item needs to display that it's expanded (sub items being shown)
     */
    fun setup(groupPosition: Int, item: MenuItem, isExpanded: Boolean) {
        this.groupPosition = groupPosition
        this.item = item
        this.isExpanded = isExpanded
        drawerItemTitleBt.text = item.text

        // Lowercased with Locale.US so matching doesn't depend on the device locale. A null or
        // unlisted endpoint gets no icon.
        val resId: Int? = when (item.endpoint?.toLowerCase(Locale.US)) {
            "main" -> R.string.icon_home
            "search" -> R.string.icon_search
            "saved" -> R.string.icon_star
            "alerts-custom" -> R.string.icon_exclamation_triangle
            else -> null
        }

        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        val visibility = if (resId == null) View.INVISIBLE else View.VISIBLE
        val icon = resId?.let { context.getString(it) } ?: ""

        drawerGroupIcon.text = icon
        drawerGroupIcon.visibility = visibility

        // A null or empty subsection list means no expand toggle is shown.
        val hasSubsection = item.subsection?.isNotEmpty() ?: false

        if (hasSubsection) {
            val expandOrCollapseStringId = if (isExpanded) {
                R.string.drawer_group_item_collapse_desc
            } else {
                R.string.drawer_group_item_expand_desc
            }

            // The string resource takes the item's text as its format argument.
            containerView.contentDescription = String.format(
                context.getString(expandOrCollapseStringId),
                item.text
            )

            expandIconsContainer.visibility = View.VISIBLE
            toggleExpansionIcons(isExpanded)
        } else {
            // Hidden but still laid out, like the group icon.
            expandIconsContainer.visibility = View.INVISIBLE
            containerView.contentDescription = null
        }
    }

    /**
     * Configures the expand/collapse icons based on [isExpanded]
     *
     * @param isExpanded whether the group item needs to display that it's expanded (sub items being shown)
     */
    private fun toggleExpansionIcons(isExpanded: Boolean) {
        drawerGroupExpandImg.setVisible(!isExpanded)
        drawerGroupCollapseImg.setVisible(isExpanded)
    }

    companion object {
        fun create(parentView: ViewGroup,
                   navigateAction: (MenuItem) -> Unit,
                   onExpandOrCollapseClicked: (Int, Boolean) -> Unit): ExpandableDrawerGroupItemViewHolder {
            // Same as the child holder: the holder lives in the view's tag so it can be read back
            // on reuse.
            val view = parentView.inflate(R.layout.drawer_group_list_item)
            return ExpandableDrawerGroupItemViewHolder(view, navigateAction, onExpandOrCollapseClicked).also { view.tag = it }
        }
    }
}
