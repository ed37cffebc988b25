package com.torneren.android.app.feed.section

import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.utils.MenuItemFinder
import com.torneren.android.app.utils.Navigator

/** A section's feed, at the endpoint the intent gives; titled as the config menu names it. */
class SectionFeedActivity : BaseFeedActivity() {
    override val layoutFileId: Int = R.layout.activity_custom_feed

    override val feedType: String? by lazy { intent.getStringExtra(Navigator.EXTRA_ENDPOINT) }

    override val screenTitle: String by lazy { titleFromIntent(feedType?.let { MenuItemFinder.getMenuItemWithMatchingEndpoint(app.appConfig?.menu, it)?.text } ?: "") }

    override fun getRecyclerView(): RecyclerView = findViewById(R.id.customFeedRecycler)
}
