/*
 * Feed screen for one author: the endpoint is "author-" followed by the author uuid from the
 * intent, shown in the shared custom-feed layout.
 */
package com.torneren.android.app.feed.author

import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.utils.Navigator

/** An author's stories: the feed "author-<uuid>". */
class AuthorFeedActivity : BaseFeedActivity() {
    override val layoutFileId: Int = R.layout.activity_custom_feed

    /**
     * Lazy, because the intent is not available at construction. A missing extra produces
     * "author-null".
     */
    override val feedType: String? by lazy { "author-" + intent.getStringExtra(Navigator.EXTRA_AUTHOR_UUID) }

    override val screenTitle: String by lazy { titleFromIntent(getString(R.string.feed_title_author)) }

    override fun getRecyclerView(): RecyclerView = findViewById(R.id.customFeedRecycler)
}
