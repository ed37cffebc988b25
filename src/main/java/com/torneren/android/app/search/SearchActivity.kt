/*
 * Search screen: the query from the search bar is sent to ContentApi.search, and the hits are
 * shown as rows that open their story. search clears the old results, shows the spinner and runs
 * the request in the activity's coroutine scope. showResults hides both error views, sets the
 * no-results label and installs a new HitsAdapter on each call. If the intent carries a non-blank
 * ad tag, it becomes the screen's meta before the screen-view analytics and the adhesion ad are
 * set up.
 */
package com.torneren.android.app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.search.SearchHit
import com.torneren.android.app.R
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.data.network.ContentApi
import com.torneren.android.app.databinding.ActivitySearchBinding
import com.torneren.android.app.databinding.SearchhitRowBinding
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.ViewUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import java.io.InterruptedIOException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

/** Searches the stories: the typed query's hits as rows that open their story. */
class SearchActivity : HTVMainAppbarActivity() {
    override val appbarId: Int = R.id.appbar
    override val actionbarTrayId: Int? = R.id.actionbar_tray_frag
    override val mobileAdhesionAdContainerId: Int? = com.elnefen.android.kmbc.R.id.ad_frag_container

    /**
     * Resolved by Koin on first use.
     */
    private val contentApi: ContentApi by inject()
    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title comes from the intent, or is empty if the extra is absent.
        setupAppbar(isHome = false, hasTabs = false, tabTitle = intent.getStringExtra(Navigator.EXTRA_TITLE).orEmpty())
        // A blank or missing tag leaves the meta unchanged.
        intent.getStringExtra(Navigator.EXTRA_AD_TAG)?.takeIf { it.isNotBlank() }?.let { adTag ->
            meta = Meta(ad_cat = adTag, ad_dfp_tagV2 = adTag, analytics_screenname = adTag)
        }
        sendScreenViewAnalytics()
        setupMobileAdhesionAd()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val searchBar = binding.searchBarContainer.binding
        searchBar.searchExecuteBt.setOnClickListener { search(searchBar.searchEdit.text.toString()) }
        // Returns true, consuming the event, only for the search action; other editor actions are
        // passed on.
        searchBar.searchEdit.setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(view.text.toString()) }
        }
        // Reset empties the list without showing the no-results label.
        searchBar.searchQueryReset.setOnClickListener {
            searchBar.searchEdit.text.clear()
            showResults(emptyList(), showNoResults = false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, and the item is still passed to the base class.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun search(query: String) {
        // Blank queries are ignored. The query is trimmed only when sent, so the log shows it as
        // typed.
        if (query.isBlank()) return
        ViewUtils.hideKeyboard(binding.searchBarContainer)
        // Clears the old hits and any error before the spinner appears.
        showResults(emptyList(), showNoResults = false)
        binding.loadingSpinner.setVisible(true)
        launch {
            try {
                showResults(contentApi.search(query.trim()).hits.orEmpty(), showNoResults = true)
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).w(e, "search $query")
                // A timeout shows its own error view; any other exception shows the general one.
                if (e is InterruptedIOException) binding.loadingContainer.errorTimeoutContainer.setVisible(true)
                else binding.loadingContainer.errorContainer.setVisible(true)
            } finally {
                // The spinner is hidden whatever the outcome.
                binding.loadingSpinner.setVisible(false)
            }
        }
    }

    private fun showResults(hits: List<SearchHit>, showNoResults: Boolean) {
        binding.loadingContainer.errorContainer.setVisible(false)
        binding.loadingContainer.errorTimeoutContainer.setVisible(false)
        // The no-results label shows only after a real search returns nothing.
        binding.noResults.setVisible(showNoResults && hits.isEmpty())
        binding.recyclerView.adapter = HitsAdapter(hits)
    }

    private class HitViewHolder(val row: SearchhitRowBinding) : RecyclerView.ViewHolder(row.root)

    /**
     * Inner class, so the click listener can start the story from this activity.
     */
    private inner class HitsAdapter(private val hits: List<SearchHit>) : RecyclerView.Adapter<HitViewHolder>() {
        override fun getItemCount() = hits.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            HitViewHolder(SearchhitRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: HitViewHolder, position: Int) {
            val hit = hits[position]
            holder.row.hitHeadingTv.text = hit.heading
            holder.row.hitTitleTv.text = hit.title
            holder.row.hitTextTv.text = hit.text
            holder.row.root.setOnClickListener { Navigator.startArticleDetailActivity(this@SearchActivity, hit.coid) }
        }
    }
}
