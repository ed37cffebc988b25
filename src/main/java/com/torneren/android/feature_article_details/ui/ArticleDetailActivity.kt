/*
 * Reads a coid from the launching intent, loads that story through ContentApi in a coroutine, and
 * shows it in a RecyclerView fed by ArticleAdapter. When loading ends, the loading view is hidden
 * whether the request succeeded or failed; a failure is logged and shows the error view. Once the
 * story is loaded, a save button appears; it opens a confirmation dialog that adds the coid to
 * saved content. Video placeholders and headers call back here to open full-screen video, and
 * autoplay starts at most once per activity when the setting allows.
 */
package com.torneren.android.feature_article_details.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.data.local.SavedContentManager
import com.torneren.android.app.data.network.ContentApi
import com.torneren.android.app.databinding.LayoutSavedContentBinding
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.ui.nativo.NativeLandingPage
import com.torneren.android.feature_article_details.ui.nativo.NativeVideoAd
import kotlinx.android.synthetic.main.activity_article_detail.*
import kotlinx.coroutines.launch
import net.nativo.sdk.NativoSDK
import org.koin.android.ext.android.inject
import timber.log.Timber

/** A story (article, listicle, gallery or video) opened by its coid: its header, grafs and ads. */
class ArticleDetailActivity : HTVActivity() {
    private val contentApi: ContentApi by inject()
    private val articleDetailSettings: ArticleDetailSettings by inject()
    /**
     * Stays 0 when the intent lacks the extra, and onCreate treats that as invalid.
     */
    private var coid = 0
    /**
     * Set the first time a video header triggers autoplay; never reset within this instance.
     */
    private var videoAutoplayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_detail)
        NativoSDK.registerLandingPage(NativeLandingPage())
        NativoSDK.registerVideoAd(NativeVideoAd())

        articleBackBt.setOnClickListener { finish() }
        articleSaveBt.setOnClickListener { showSaveModal() }
        articleRecycler.layoutManager = LinearLayoutManager(this)

        // A missing or non-positive coid closes the screen before any request is made.
        coid = intent.getIntExtra(Navigator.EXTRA_COID, 0)
        if (coid <= 0) {
            finish()
            return
        }
        launch {
            try {
                showStory(contentApi.getContent(coid))
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).w(e, "story $coid")
                articleError.setVisible(true)
            } finally {
                // Runs after both success and failure, so the loading view never stays up.
                articleLoading.setVisible(false)
            }
        }
    }

    override fun onStop() {
        (articleRecycler.adapter as? ArticleAdapter)?.destroyAds()
        super.onStop()
    }

    private fun showStory(story: DetailContent) {
        meta = story.meta
        dataType = story.type?.name
        sendScreenViewAnalytics()
        articleSaveBt.setVisible(true)
        articleRecycler.adapter = ArticleAdapter(this, story)
    }

    /** Saves the story once the user agrees in the saved-content modal. */
    private fun showSaveModal() {
        val modal = LayoutSavedContentBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(modal.root).create()
        modal.saveCancelButton.setOnClickListener { dialog.dismiss() }
        modal.saveOkayButton.setOnClickListener {
            dialog.dismiss()
            // If put returns false, the list-full message is shown instead of the saved message.
            showHtvToast(if (SavedContentManager.put(coid)) R.string.story_saved else R.string.saved_list_full)
        }
        dialog.show()
    }

    fun onUserClickedAVideoPlaceholder(index: Int, content: DetailContent) {
        Navigator.startFullScreenVideo(this, content)
    }

    /** With autoplay on, the first video header shown starts its video, once per story screen. */
    fun onVideoHeaderDisplayed(content: DetailContent) {
        // Both conditions must hold: with autoplay off, or after a first autoplay, the call does
        // nothing.
        if (articleDetailSettings.isAutoplayVideoEnabled && !videoAutoplayed) {
            videoAutoplayed = true
            onUserClickedAVideoPlaceholder(0, content)
        }
    }
}
