/*
 * Exercises the search screen against the local content server. Cases cover an empty query, a
 * query whose hits open their story, a query with no hits, the reset button and an unreachable
 * host. openSearch builds the screen from an intent carrying a title and an ad tag, after the
 * app's config has loaded. Each wait goes through awaitUntil, which pumps the main looper while
 * the request is in flight.
 */
package com.torneren.android.app.search

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.awaitUntil
import com.torneren.android.app.data.network.ApiInitializer
import com.torneren.android.app.rowAt
import com.torneren.android.app.startedApp
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    /**
     * startedApp joins the config job first, so the activity is created on a loaded config.
     */
    private fun openSearch(): SearchActivity {
        val intent = Intent(startedApp(), SearchActivity::class.java).putExtra("title", "Search").putExtra("adTag", "utility/search")
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun SearchActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun aQueryListsItsHitsThatOpenTheirStoryOrSaysThereAreNone() {
        val search = openSearch()
        val query = search.findViewById<EditText>(R.id.searchEdit)
        val hits = search.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("Search", search.findViewById<TextView>(R.id.appbarTitleTV).text)

        // Executing with an empty field starts no request, so the spinner stays hidden.
        search.findViewById<View>(R.id.searchExecuteBt).performClick()
        assertEquals(false, search.visible(R.id.loadingSpinner))

        query.setText("spring blooms")
        // The query reads light on the dark app bar.
        assertEquals(Color.WHITE, query.currentTextColor)
        // The keyboard's search action runs the query just as the button does. The spinner shows
        // at once and hides again once the results are in.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(true, search.visible(R.id.loadingSpinner))
        // The content server keeps a story only when its heading, title or text holds every query
        // word. Two stories in its data match "spring blooms".
        awaitUntil { hits.adapter?.itemCount == 2 }
        assertEquals(false, search.visible(R.id.loadingSpinner))
        val row = hits.rowAt(0).itemView
        assertEquals("Spring blooms across the valley", row.findViewById<TextView>(R.id.hitTitleTv).text)
        assertEquals("Photos", row.findViewById<TextView>(R.id.hitHeadingTv).text)
        // Tapping the first hit opens the story screen for that hit's coid, 103.
        row.performClick()
        val story = shadowOf(search).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, story.component?.className)
        assertEquals(103, story.getIntExtra("coid", 0))

        // Words of the hits' field names match nothing.
        query.setText("heading text")
        search.findViewById<View>(R.id.searchExecuteBt).performClick()
        // A query with no hits shows noResults. The reset button then clears the field and hides
        // noResults again.
        awaitUntil { search.visible(R.id.noResults) }

        search.findViewById<View>(R.id.search_query_reset).performClick()
        assertEquals("", query.text.toString())
        assertEquals(false, search.visible(R.id.noResults))
    }

    @Test
    fun aServerThatCannotBeReachedShowsTheErrorView() {
        val search = openSearch()
        // The host is a JVM-wide system property, so the test saves it and restores it in finally.
        // Without that, later tests in the same JVM would keep sending requests to the unreachable
        // host.
        val host = System.getProperty(ApiInitializer.HOST_PROPERTY)
        System.setProperty(ApiInitializer.HOST_PROPERTY, "127.0.0.1:9")
        try {
            search.findViewById<EditText>(R.id.searchEdit).setText("spring")
            search.findViewById<View>(R.id.searchExecuteBt).performClick()
            awaitUntil { search.visible(R.id.errorContainer) }
        } finally {
            System.setProperty(ApiInitializer.HOST_PROPERTY, host)
        }
    }
}
