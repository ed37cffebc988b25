package com.torneren.android.app.support

import android.view.View
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.AnalyticsService

/** Runs [onClick] on a tap, and tells analytics how far down the feed the tapped unit is. */
fun View.setOnFeedClickListener(feedDistance: Int, meta: Meta?, onClick: () -> Unit) {
    setOnClickListener {
        AnalyticsService.getInstance().sendEvent(meta, "feed", "click", "distance", feedDistance)
        onClick()
    }
}
