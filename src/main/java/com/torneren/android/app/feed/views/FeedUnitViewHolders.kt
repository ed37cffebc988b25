/*
 * View holders for the filmstrip, extended forecast and story rows of FeedListAdapter. Each holder
 * has a private constructor and a create factory. The filmstrip and extended views are built in
 * code and stretched to full width, while the story row is inflated from unit_story. setupView
 * runs on every bind and replaces whatever the previous bind set.
 */
package com.torneren.android.app.feed.views

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.feed.FeedUnit
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feed.views.filmstrip.FilmstripAdapter
import com.torneren.android.app.support.setOnFeedClickListener
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.setImage
import com.torneren.android.app.viewholder.feed.weather.extendedcarousel.extended.ExtendedTabView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.unit_story.*

private fun <T : View> T.fullWidth(): T = apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

/** Filmstrip unit: a row of tiles that scrolls, or a grid of up to four. */
class FilmstripViewHolder private constructor(private val recycler: RecyclerView) : RecyclerView.ViewHolder(recycler) {
    fun setupView(activity: HTVActivity, unit: FeedUnit, feedDistance: Int) {
        // A scrollable unit becomes a horizontal list. Otherwise it is a two-column grid, so four
        // tiles fill two rows.
        recycler.layoutManager = if (unit.scrollable) LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) else GridLayoutManager(activity, 2)
        // A new adapter is built on each bind. A unit without filmstrip items shows none.
        recycler.adapter = FilmstripAdapter(activity, unit.filmstrip ?: emptyArray(), feedDistance, unit.scrollable)
    }

    companion object {
        /**
         * With nested scrolling off, the inner list does not take part in the outer feed's
         * vertical scrolling.
         */
        fun create(parent: ViewGroup) = FilmstripViewHolder(RecyclerView(parent.context).fullWidth().apply { isNestedScrollingEnabled = false })
    }
}

/** Extended forecast unit: the carousel of days. */
class ExtendedViewHolder private constructor(private val tabView: ExtendedTabView) : RecyclerView.ViewHolder(tabView) {
    fun setupView(items: List<WeatherExtendedCarouselExtendedItem>) = tabView.setItems(items)

    companion object {
        fun create(parent: ViewGroup) = ExtendedViewHolder(ExtendedTabView(parent.context).fullWidth())
    }
}

/** A story row; a tap opens the story. */
class StoryViewHolder private constructor(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun setupView(activity: HTVActivity, story: MediaStub, feedDistance: Int) {
        // Falls back to the headline when the title is null.
        storyTitleTv.text = story.title ?: story.headline
        // The crop is chosen for the image view's layout width. If getBestCrop returns null,
        // story.img is used instead.
        storyImg.setImage(CropSelectionUtils.getBestCrop(story.crops?.values, storyImg.layoutParams.width) ?: story.img)
        // The listener is replaced on each bind, so a recycled row opens its current story and
        // reports its current distance.
        itemView.setOnFeedClickListener(feedDistance, activity.meta) { Navigator.startArticleDetailActivity(activity, story.coid) }
    }

    companion object {
        fun create(parent: ViewGroup) = StoryViewHolder(parent.inflate(R.layout.unit_story))
    }
}
