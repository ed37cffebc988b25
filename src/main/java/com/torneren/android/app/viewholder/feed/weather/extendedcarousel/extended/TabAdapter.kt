/*
 * Copies the given forecast items into its own list and shows one row per item, each bound through
 * an ItemViewHolder.
 */
package com.torneren.android.app.viewholder.feed.weather.extendedcarousel.extended

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem

/** The days of the extended forecast. */
class TabAdapter : RecyclerView.Adapter<ItemViewHolder>() {
    private val items = ArrayList<WeatherExtendedCarouselExtendedItem>()

    /**
     * Replaces every row and redraws them all; an empty list clears the tabs.
     */
    fun set(newItems: List<WeatherExtendedCarouselExtendedItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.setupView(items[position])

    override fun getItemCount(): Int = items.size
}
