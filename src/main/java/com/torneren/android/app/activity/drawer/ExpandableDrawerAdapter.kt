package com.torneren.android.app.activity.drawer

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.elnefen.magnumapi.network.model.config.MenuItem

/** The navigation drawer's list: the config menu's sections and their sub-items. */
class ExpandableDrawerAdapter(
    private val menu: List<MenuItem>,
    private val navigateAction: (MenuItem) -> Unit,
    private val onExpandOrCollapseClicked: (Int, Boolean) -> Unit
) : BaseExpandableListAdapter() {

    override fun getGroupCount() = menu.size
    override fun getChildrenCount(groupPosition: Int) = menu[groupPosition].subsection?.size ?: 0
    override fun getGroup(groupPosition: Int): MenuItem = menu[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int): MenuItem = menu[groupPosition].subsection!![childPosition]
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = false
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder = convertView?.tag as? ExpandableDrawerGroupItemViewHolder
            ?: ExpandableDrawerGroupItemViewHolder.create(parent, navigateAction, onExpandOrCollapseClicked)
        holder.setup(groupPosition, getGroup(groupPosition), isExpanded)
        return holder.containerView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder = convertView?.tag as? ExpandableDrawerChildItemViewHolder
            ?: ExpandableDrawerChildItemViewHolder.create(parent, navigateAction)
        holder.setup(getChild(groupPosition, childPosition))
        return holder.containerView
    }
}
