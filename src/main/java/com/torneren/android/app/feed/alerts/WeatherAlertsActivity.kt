/*
 * Feed screen for the "alerts" endpoint, using the shared custom-feed layout. Its title comes from
 * titleFromIntent, which is given the alerts title string.
 */
package com.torneren.android.app.feed.alerts

import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.feed.BaseFeedActivity

/** The weather alerts feed. */
class WeatherAlertsActivity : BaseFeedActivity() {
    override val layoutFileId: Int = R.layout.activity_custom_feed

    override val feedType: String? = "alerts"

    /**
     * Lazy, because getString needs the activity's resources, which are not ready when properties
     * are initialized.
     */
    override val screenTitle: String by lazy { titleFromIntent(getString(R.string.feed_title_alerts)) }

    override fun getRecyclerView(): RecyclerView = findViewById(R.id.customFeedRecycler)
}
