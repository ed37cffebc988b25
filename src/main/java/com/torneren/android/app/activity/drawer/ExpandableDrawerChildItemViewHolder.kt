/*
 * Inflates a drawer child row, shows a menu item's text on its title button, and hands that item
 * to the navigate callback when the title is clicked.
 */
package com.torneren.android.app.activity.drawer

import android.view.View
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.R
import com.torneren.android.app.utils.kotlinextensions.inflate
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.drawer_child_list_item.*

class ExpandableDrawerChildItemViewHolder(override val containerView: View,
                                          private val navigateAction: (MenuItem) -> Unit)
    : LayoutContainer {

    private var item: MenuItem? = null

    init {
        // Installed once per holder; clicks before setup do nothing, and later clicks use
        // whichever item was bound last.
        drawerItemTitleBt.setOnClickListener {item?.let { navigateAction(it) }}
    }

    fun setup(item: MenuItem) {
        this.item = item
        drawerItemTitleBt.text = item.text
    }

    companion object {
        fun create(parentView: ViewGroup,
                   navigateAction: (MenuItem) -> Unit): ExpandableDrawerChildItemViewHolder {
            val view = parentView.inflate(R.layout.drawer_child_list_item)
            // Puts the holder in the inflated view's tag, linking the row to its holder.
            return ExpandableDrawerChildItemViewHolder(view, navigateAction).also { view.tag = it }
        }
    }
}
