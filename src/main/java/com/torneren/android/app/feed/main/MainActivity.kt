package com.torneren.android.app.feed.main

import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.feed.BaseFeedActivity

/** The main screen: the main feed, with the navigation drawer of the config menu. */
class MainActivity : BaseFeedActivity() {
    override val layoutFileId: Int = R.layout.activity_main

    override val feedType: String? = "main"

    override val screenTitle: String by lazy { titleFromIntent(getString(R.string.feed_title_main)) }

    override fun getRecyclerView(): RecyclerView = findViewById(R.id.customFeedRecycler)

    override fun setupAppbar() = setupAppbar(isHome = true, hasTabs = false, tabTitle = screenTitle)
}
