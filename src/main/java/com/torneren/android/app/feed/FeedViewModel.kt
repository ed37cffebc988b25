/*
 * Loads a feed and publishes the outcome as a FeedState in LiveData. loadFeed posts Loading at
 * once, then on the main dispatcher either fetches the named endpoint or, for "saved", builds one
 * stories unit by fetching every saved id in parallel. A timeout maps to Timeout; other I/O
 * failures and API errors map to Error, and any other exception is not caught here. The saved path
 * also publishes savedCount and whether to show the tutorial, and the two tutorial handlers change
 * that flag afterwards.
 */
package com.torneren.android.app.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.feed.FeedUnit
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.data.local.ISavedContentManager
import com.torneren.android.app.data.network.ContentApi
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SharedPrefsUtils
import java.io.IOException
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The states loadFeed can post. NothingSaved only comes from the saved feed.
 */
sealed class FeedState {
    object Loading : FeedState()
    class Loaded(val units: List<FeedUnit>) : FeedState()
    object NothingSaved : FeedState()
    object Error : FeedState()
    object Timeout : FeedState()
}

/**
 * Loads a feed from the content API; the "saved" feed is the stories whose ids the saved content
 * manager keeps, newest first, and has a tutorial shown until its OK is tapped.
 */
class FeedViewModel(
    private val contentApi: ContentApi,
    private val savedContentManager: ISavedContentManager,
    dispatchers: CoroutineDispatcherProvider
) : HTVViewModel(dispatchers) {
    val state = MutableLiveData<FeedState>()
    val showSavedFeedTutorial = MutableLiveData<Boolean>()
    val savedCount = MutableLiveData<Int>()

    fun loadFeed(endpoint: String?) {
        state.value = FeedState.Loading
        viewModelScope.launch(dispatchers.main) {
            // InterruptedIOException is a subclass of IOException, so its catch must come first
            // for timeouts to map to Timeout.
            state.value = try {
                // A null endpoint is requested as the empty string.
                if (endpoint == SAVED) loadSavedFeed() else FeedState.Loaded(contentApi.getFeed(endpoint ?: "").units.orEmpty())
            } catch (e: InterruptedIOException) {
                Timber.w(e, "feed $endpoint timed out")
                FeedState.Timeout
            } catch (e: IOException) {
                Timber.w(e, "feed $endpoint")
                FeedState.Error
            } catch (e: ApiException) {
                Timber.w(e, "feed $endpoint")
                FeedState.Error
            }
        }
    }

    private suspend fun loadSavedFeed(): FeedState {
        val coids = savedContentManager.getSavedCoids()
        // Set before any fetch, so the count reflects the stored ids even if loading then fails.
        savedCount.value = coids.size
        // The tutorial shows until the preference has been written by the OK button.
        showSavedFeedTutorial.value = !SharedPrefsUtils.prefs.getBoolean(PREF_TUTORIAL_DONE, false)
        if (coids.isEmpty()) return FeedState.NothingSaved
        // awaitAll keeps input order, so stories[i] belongs to coids[i], which the filter below
        // relies on. Inside coroutineScope, a failure other than a 404 cancels the other fetches
        // and reaches loadFeed's catch clauses.
        val stories = coroutineScope { coids.map { async { getSavedStory(it) } }.awaitAll() }
        // Stories that the server no longer has leave the saved list.
        val gone = coids.filterIndexed { i, _ -> stories[i] == null }
        if (gone.isNotEmpty()) {
            savedContentManager.removeAll(gone)
            // For example, 5 saved ids with 2 gone gives a count of 3.
            savedCount.value = coids.size - gone.size
            if (gone.size == coids.size) return FeedState.NothingSaved
        }
        // Null entries are skipped. The result is a single stories unit, which FeedListAdapter
        // expands into one row per story.
        return FeedState.Loaded(listOf(FeedUnit(type = FeedListAdapter.STORIES, stories = stories.mapNotNull { it?.toStory() })))
    }

    /** The saved story, or null when the server answers that it has no such story. */
    private suspend fun getSavedStory(coid: Int): DetailContent? = try {
        contentApi.getContent(coid)
    } catch (e: ApiException) {
        // Only a 404 counts as gone; any other API error is rethrown and fails the whole load.
        if (e.code == HttpURLConnection.HTTP_NOT_FOUND) null else throw e
    }

    private fun DetailContent.toStory() =
        MediaStub(coid = coid, type = type, title = title, headline = headline, author = author, branding = branding, crops = image?.crops)

    /** The app bar's count of saved stories shows the tutorial again. */
    fun onSavedContentCountClicked() {
        showSavedFeedTutorial.value = true
    }

    fun onSavedFeedTutorialOkBtnClicked() {
        // Persisted, so later saved-feed loads start with the tutorial hidden.
        SharedPrefsUtils.prefs.edit().putBoolean(PREF_TUTORIAL_DONE, true).apply()
        showSavedFeedTutorial.value = false
    }

    companion object {
        const val SAVED = "saved"
        private const val PREF_TUTORIAL_DONE = "saved_feed_tutorial_done"
    }
}
