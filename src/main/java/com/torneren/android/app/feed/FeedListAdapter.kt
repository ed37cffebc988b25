/*
 * Flattens a list of feed units into RecyclerView rows and picks a view holder for each row.
 * setUnits rebuilds the rows: a stories unit expands into its MediaStub stories, a unit whose type
 * is in UNIT_TYPES stays as one row, and any other unit is dropped. getItemViewType turns each row
 * into an int, and onCreateViewHolder turns that int back into a holder class, so the two mappings
 * must stay in step. onBindViewHolder then gives each holder its part of the row, together with
 * the row's distance down the whole feed.
 */
package com.torneren.android.app.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.feed.FeedUnit
import com.elnefen.magnumapi.network.model.type.SectionStyle
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.torneren.android.app.ads_analytics.BOTTOM_BANNER
import com.torneren.android.app.ads_analytics.setupAd
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feed.views.ExtendedViewHolder
import com.torneren.android.app.feed.views.FilmstripViewHolder
import com.torneren.android.app.feed.views.StoryViewHolder
import com.torneren.android.app.feed.views.TabboxViewHolder
import com.torneren.android.app.feed.views.WeatherViewHolder

/**
 * The units of a feed, one row each; a "stories" unit gives one row per story. Units of other
 * kinds are left out. [feedDistance] is how far down the whole feed the first row is.
 */
class FeedListAdapter(private val activity: HTVActivity, private val feedDistance: Int = 0) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mixes FeedUnit rows with MediaStub story rows; getItemViewType and onBindViewHolder tell
     * them apart by type check.
     */
    private val rows = ArrayList<Any>()

    fun setUnits(units: List<FeedUnit>) {
        rows.clear()
        units.forEach { unit ->
            if (unit.type == STORIES) rows.addAll(unit.stories.orEmpty()) else if (unit.type in UNIT_TYPES) rows.add(unit)
        }
        // The whole list is invalidated because every call rebuilds the rows from scratch.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        // Any row that is not a FeedUnit came from a stories unit, so it is a story.
        val unit = rows[position] as? FeedUnit ?: return TYPE_STORY
        // A weather unit styled as SectionStyle.weather gets its own type. Every other unit uses
        // its index in UNIT_TYPES, from 0 to 3, which stays below the constants 10 and 11. For
        // example, a "filmstrip" unit gives 2.
        return if (unit.type == WEATHER && unit.weather?.style == SectionStyle.weather) TYPE_WEATHER_STYLE else UNIT_TYPES.indexOf(unit.type)
    }

    /**
     * This is the inverse of getItemViewType. TYPE_STORY falls through to the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_WEATHER_STYLE -> WeatherViewHolder.create(parent, true)
        UNIT_TYPES.indexOf(WEATHER) -> WeatherViewHolder.create(parent, false)
        UNIT_TYPES.indexOf(TABBOX) -> TabboxViewHolder.create(parent)
        UNIT_TYPES.indexOf(FILMSTRIP) -> FilmstripViewHolder.create(parent)
        UNIT_TYPES.indexOf(EXTENDED) -> ExtendedViewHolder.create(parent)
        else -> StoryViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // For example, in a tab's nested adapter built with feedDistance 5, the row at position 2
        // reports a distance of 7.
        val distance = feedDistance + position
        val unit = row as? FeedUnit
        when (holder) {
            is WeatherViewHolder -> unit?.weather?.let { holder.setupView(it, activity, distance, this, position) }
            is TabboxViewHolder -> unit?.tabbox?.let { holder.setupView(it, activity, distance) }
            is FilmstripViewHolder -> holder.setupView(activity, unit!!, distance)
            is ExtendedViewHolder -> holder.setupView(unit?.extended.orEmpty())
            is StoryViewHolder -> holder.setupView(activity, row as MediaStub, distance)
        }
    }

    /** Loads the sponsor ad of the unit at [position] into [container]; [onResult] tells whether one shows. */
    fun setupSponsorAd(position: Int, container: ViewGroup, onResult: (Boolean) -> Unit) =
        setupAd(activity, null, position, container.getChildAt(0) as? AdManagerAdView, container, BOTTOM_BANNER, "sponsor", activity.pgType ?: "section", activity.meta, onResult)

    /**
     * These keys are matched against FeedUnit.type. FeedViewModel also uses STORIES to build the
     * saved feed.
     */
    companion object {
        const val WEATHER = "weather"
        const val TABBOX = "tabbox"
        const val FILMSTRIP = "filmstrip"
        const val EXTENDED = "extended"
        const val STORIES = "stories"
        // A type's position in this list is its view type, so both getItemViewType and
        // onCreateViewHolder depend on this order.
        private val UNIT_TYPES = listOf(WEATHER, TABBOX, FILMSTRIP, EXTENDED)
        private const val TYPE_WEATHER_STYLE = 10
        private const val TYPE_STORY = 11
    }
}
