/*
 * Shows extended forecast items as a horizontal list with light gray dividers. Every constructor
 * sets up its own TabAdapter, and setItems passes the items on to it.
 */
package com.torneren.android.app.viewholder.feed.weather.extendedcarousel.extended

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem
import com.torneren.android.app.R
import com.torneren.android.app.customview.SimpleDividerItemDecoration

class ExtendedTabView : RecyclerView {

    /**
     * The shorter constructors chain into the three-argument one, so the layout, divider and
     * adapter setup runs however the view is created.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
        : super(context, attrs, defStyle)
    {
        // With reverseLayout set to false, the first item sits at the start edge.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(SimpleDividerItemDecoration(context, DividerItemDecoration.HORIZONTAL, R.drawable.divider_light_gray))
        adapter = TabAdapter()
    }

    /**
     * This cast only works while the adapter is still the TabAdapter set in the constructor.
     * Assigning any other adapter makes it throw.
     */
    val tabAdapter: TabAdapter
        get() = adapter as TabAdapter

    fun setItems(items: List<WeatherExtendedCarouselExtendedItem>) {
        tabAdapter.set(items)
    }
}
