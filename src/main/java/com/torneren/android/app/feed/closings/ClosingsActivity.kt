/*
 * Feed screen for the "closings" endpoint, using the shared custom-feed layout. Its title comes
 * from titleFromIntent, which is given the closings title string.
 */
package com.torneren.android.app.feed.closings

import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.feed.BaseFeedActivity

/** The school and business closings feed. */
class ClosingsActivity : BaseFeedActivity() {
    override val layoutFileId: Int = R.layout.activity_custom_feed

    override val feedType: String? = "closings"

    /**
     * Lazy, because getString needs the activity's resources, which are not ready during property
     * initialization.
     */
    override val screenTitle: String by lazy { titleFromIntent(getString(R.string.feed_title_closings)) }

    override fun getRecyclerView(): RecyclerView = findViewById(R.id.customFeedRecycler)
}
