/*
 * Binds an array of media stubs to filmstrip tiles in one of two modes. In scrollable mode each
 * tile gets a fixed width and every stub is shown. Otherwise the tiles keep the layout's own width
 * and the count is capped.
 */
package com.torneren.android.app.feed.views.filmstrip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.ViewUtils

class FilmstripAdapter(
        private val activity: HTVActivity,
        private val mediaStubs: Array<MediaStub>,
        private val feedDistance: Int,
        private val scrollable: Boolean
) : RecyclerView.Adapter<FilmstripItemViewHolder>() {
    // Sized so that about two and a half items fit across the screen
    private val itemWidth = (ViewUtils.getDisplayDimensions(activity).width / 2.5).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmstripItemViewHolder {
        val viewHolder = FilmstripItemViewHolder.create(parent, itemWidth)

        // Only scrollable strips override the inflated width. Fixed strips keep whatever width the
        // layout gives them.
        if (scrollable) viewHolder.itemView.layoutParams.width = itemWidth

        return viewHolder
    }

    override fun onBindViewHolder(holder: FilmstripItemViewHolder, position: Int) = holder.setupView(activity, mediaStubs[position], feedDistance, scrollable)

    /**
     * Non-scrollable strips show at most four tiles: 7 stubs give a count of 4, and 2 stubs stay
     * 2.
     */
    override fun getItemCount(): Int = mediaStubs.size.coerceIn(0, if (scrollable) mediaStubs.size else 4)
}
