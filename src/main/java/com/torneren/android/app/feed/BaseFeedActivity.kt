/*
 * Base for feed screens: subclasses supply the layout, the feed type, the title and the list, and
 * may supply extra views. onCreate sets the layout and meta, wires the list to the adapter, then
 * observes the feed view model's state, tutorial flag and saved count. showState shows the view
 * that matches the state and hands loaded units to the adapter.
 */
package com.torneren.android.app.feed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.R
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A screen of one feed ([feedType] is its endpoint on the content API): its units in a list, a
 * loading view, the error and timeout views, and on the saved feed the nothing-saved view and
 * the tutorial.
 */
abstract class BaseFeedActivity : HTVMainAppbarActivity() {
    override val appbarId: Int = R.id.appbar
    override val actionbarTrayId: Int? = R.id.actionbar_tray_frag
    override val mobileAdhesionAdContainerId: Int? = R.id.ad_frag_container

    abstract val layoutFileId: Int
    abstract val feedType: String?
    abstract val screenTitle: String

    /** Whether the app bar may show its alerts and weather items (the app bar here has none). */
    open val enableAppbarAlerts: Boolean = true
    open val enableAppbarWeather: Boolean = true

    val feedViewModel: FeedViewModel by viewModel()
    /**
     * Created on first use in setupViews and reused after that.
     */
    private val feedAdapter by lazy { FeedListAdapter(this) }

    val adTagFromIntent: String?
        get() = intent.getStringExtra(Navigator.EXTRA_AD_TAG)

    /** The title given by the intent, else [default]. */
    protected fun titleFromIntent(default: String): String = intent.getStringExtra(Navigator.EXTRA_TITLE) ?: default

    abstract fun getRecyclerView(): RecyclerView
    open fun getLoadingSpinnerView(): View? = findViewById(R.id.loadingView)
    open fun getErrorView(): View? = findViewById(R.id.error_container)
    open fun getErrorTimeoutView(): View? = findViewById(R.id.error_timeout_container)
    open fun getNothingSavedView(): View? = null
    open fun getSavedFeedTutorialPopup(): View? = null

    /**
     * The feed type goes to analytics_cat, and both ad fields get the intent's ad tag, which is
     * null when the extra is absent.
     */
    open fun provideInitialMeta(): Meta? = Meta(analytics_cat = feedType, ad_cat = adTagFromIntent, ad_dfp_tagV2 = adTagFromIntent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutFileId)
        meta = provideInitialMeta()
        // Sets up the views, adapter included, before the observers below are registered.
        setupViews()
        doOnChange(feedViewModel.state, ::showState)
        doOnChange(feedViewModel.showSavedFeedTutorial) { getSavedFeedTutorialPopup()?.setVisible(it) }
        doOnChange(feedViewModel.savedCount) { appbar?.savedContentButton?.text = getString(R.string.saved_count, it) }
        // A view model that already has a state, as after a configuration change, is not loaded
        // again.
        if (feedViewModel.state.value == null) feedViewModel.loadFeed(feedType)
        setupMobileAdhesionAd()
        sendScreenViewAnalytics()
    }

    open fun setupAppbar() = setupAppbar(isHome = false, hasTabs = false, tabTitle = screenTitle)

    open fun setupViews() {
        title = screenTitle
        setupAppbar()
        getRecyclerView().layoutManager = LinearLayoutManager(this)
        getRecyclerView().adapter = feedAdapter
    }

    private fun showState(state: FeedState) {
        // Each optional view shows only for its own state: Error shows the error view and hides
        // the other three, and a null view is skipped. Loaded hides all four and replaces the
        // units, while other states leave the list as it was.
        getLoadingSpinnerView()?.setVisible(state == FeedState.Loading)
        getErrorView()?.setVisible(state == FeedState.Error)
        getErrorTimeoutView()?.setVisible(state == FeedState.Timeout)
        getNothingSavedView()?.setVisible(state == FeedState.NothingSaved)
        if (state is FeedState.Loaded) feedAdapter.setUnits(state.units)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishes instead of going to a parent activity.
        finish()
        return true
    }
}
