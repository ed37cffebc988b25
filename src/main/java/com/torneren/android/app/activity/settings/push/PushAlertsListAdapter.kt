package com.torneren.android.app.activity.settings.push

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.torneren.android.app.push.PushSubscriptionItem

/** Alert subscriptions as rows: an arrow row for "weather" items, a switch row for the others. */
class PushAlertsListAdapter(private val items: List<PushSubscriptionItem>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): PushSubscriptionItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int =
        if (items[position].alertsStandardItem.type == "weather") TYPE_ARROW else TYPE_SWITCH

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        return if (getItemViewType(position) == TYPE_ARROW) {
            val holder = convertView?.tag as? PushAlertArrowViewHolder ?: PushAlertArrowViewHolder.create(parent)
            holder.setup(item)
            holder.containerView
        } else {
            val holder = convertView?.tag as? PushAlertSwitchViewHolder ?: PushAlertSwitchViewHolder.create(parent)
            holder.setup(item)
            holder.containerView
        }
    }

    private companion object {
        const val TYPE_ARROW = 0
        const val TYPE_SWITCH = 1
    }
}
