/*
 * Shows one tabbox tab as a vertical RecyclerView that lists the tab's units through a nested
 * FeedListAdapter. It is not a RecyclerView.ViewHolder. create builds the list in code, and
 * setupView attaches a new adapter on each call. feedDistance is passed on so that rows inside the
 * tab report distances starting from it.
 */
package com.torneren.android.app.feed.views.tab

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.TabUnit
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feed.FeedListAdapter
import kotlinx.android.extensions.LayoutContainer

/** The content of one tab of a tabbox: the tab's feed units. */
class TabViewHolder private constructor(override val containerView: View) : LayoutContainer {
    fun setupView(tab: TabUnit, activity: HTVActivity, scrollable: Boolean, feedDistance: Int) {
        // The cast holds because create always supplies a RecyclerView.
        val recycler = containerView as RecyclerView
        // The caller's flag decides whether this inner list takes part in nested scrolling.
        recycler.isNestedScrollingEnabled = scrollable
        recycler.adapter = FeedListAdapter(activity, feedDistance).apply { setUnits(tab.units.orEmpty()) }
    }

    companion object {
        fun create(context: Context) = TabViewHolder(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Wraps its height, so the tab's list grows with its rows.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }
}
