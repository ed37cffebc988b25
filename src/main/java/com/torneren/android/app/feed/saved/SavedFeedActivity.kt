/*
 * Configures the shared feed screen for saved content. It gives the base class the layout and the
 * view ids it looks up, and turns off appbar alerts and weather. It also shows the saved-content
 * button and sends clicks on it and on the tutorial OK button to the feed view model. The initial
 * ad and analytics metadata comes from an ad tag carried by the intent, and there is none when
 * that tag is missing or empty.
 */
package com.torneren.android.app.feed.saved

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.R
import com.torneren.android.app.feed.BaseFeedActivity

class SavedFeedActivity : BaseFeedActivity() {

    override val appbarId: Int = R.id.appbar

    override val actionbarTrayId: Int? = R.id.actionbar_tray_frag

    override val mobileAdhesionAdContainerId: Int? = com.elnefen.android.kmbc.R.id.ad_frag_container

    override fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.customFeedRecycler)
    }

    override val layoutFileId: Int = R.layout.activity_custom_feed

    override fun getLoadingSpinnerView(): View? {
        return findViewById(R.id.loadingView)
    }

    override fun getErrorView(): View? {
        return findViewById(R.id.error_container)
    }

    override fun getErrorTimeoutView(): View? {
        return findViewById(R.id.error_timeout_container)
    }

    override fun getNothingSavedView(): View? {
        return findViewById(R.id.nothing_saved)
    }

    override fun getSavedFeedTutorialPopup(): View? {
        return findViewById(R.id.savedFeedTutorialRoot)
    }

    override val feedType: String? = "saved"

    override val screenTitle: String = "Saved"

    override val enableAppbarAlerts: Boolean = false

    override val enableAppbarWeather: Boolean = false

    override fun setupViews() {
        super.setupViews()
        // The safe calls skip this step when the appbar or its button is absent.
        appbar?.savedContentButton?.visibility = View.VISIBLE
        appbar?.savedContentButton?.setOnClickListener { feedViewModel.onSavedContentCountClicked() }
        // The layout must contain savedFeedOkBt, because the lookup result is used without a null
        // check.
        findViewById<Button>(R.id.savedFeedOkBt).setOnClickListener { feedViewModel.onSavedFeedTutorialOkBtnClicked() }
    }

    override fun provideInitialMeta(): Meta? {
        // A null tag and an empty tag both return null, so the base class starts without meta.
        val tag = adTagFromIntent?.takeIf { it.isNotEmpty() } ?: return null
        return buildMetaFromAdTag(tag)
    }

    private fun buildMetaFromAdTag(adTag: String): Meta {
        val meta = Meta()
        meta.ad_cat = adTag
        meta.ad_dfp_tagV2 = adTag
        // On this screen this is "saved". The empty-string fallback is used only when a subclass's
        // feedType is null.
        meta.analytics_cat = feedType ?: ""
        return meta
    }
}
