/*
 * Shows a Gallery passed in the launching intent as a vertical list of slides, ads and
 * recommendations. onCreate reads the serialized extra and finishes at once if it is absent or not
 * a Gallery. Otherwise setupGallery records tracking and viewed state, wires the app bar title and
 * share button, and installs a GalleryAdapter built from a SlideShowCreator. The adapter's ads are
 * cleared in onStop, and all rows are rebound in onStart.
 */
package com.torneren.android.app.gallery

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.R
import com.torneren.android.app.activity.HTVContentAppbarActivity
import com.torneren.android.app.ads_analytics.HTVEventTrackingUtils
import com.torneren.android.app.domain.ShareableItem
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.app.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_browse_gallery.*

class BrowseGalleryActivity : HTVContentAppbarActivity() {

    override val pgType = "gallery"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browse_gallery)

        slideRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        galleryAppbarClose.setOnClickListener { finish() }

        // The safe cast yields null both for a missing extra and for one of another type, so both
        // cases reach finish() below.
        val gallery = intent?.getSerializableExtra("serializableGallery") as? Gallery

        gallery?.let {
            setupGallery(it)
        } ?: finish()
    }

    override fun onStart() {
        super.onStart()
        // Rebinds every row after a restart, since onStop cleared the adapter's ad cache. The
        // adapter is null when onCreate finished without a gallery.
        slideRecycler.adapter?.notifyDataSetChanged()
    }

    override fun onStop() {
        val galleryAdapter = slideRecycler.adapter as? GalleryAdapter
        galleryAdapter?.destroyAds()
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() = finish()

    private fun setupGallery(gallery: Gallery) {

        meta = gallery.meta

        HTVEventTrackingUtils.storyViewedCategories(gallery.meta, gallery.coid)

        // The one-time gallery event fires only for the first gallery ever opened, guarded by the
        // stored flag.
        if (!SharedPrefsUtils.userViewedAGallery) {
            SharedPrefsUtils.userViewedAGallery = true
            HTVEventTrackingUtils.viewedAGallery()
        }

        // Works on a copy of the stored set and writes it back only when this coid is new, so
        // reopening a gallery leaves preferences untouched.
        val galleryViewed = SharedPrefsUtils.viewedGalleries.toMutableSet()

        if (!galleryViewed.contains(gallery.coid.toString())) {
            galleryViewed.add(gallery.coid.toString())
            SharedPrefsUtils.viewedGalleries = galleryViewed
        }

        galleryAppbarTitle.text = gallery.title

        galleryAppbarShare.setOnClickListener {
            val shareableItem = getShareableItem(gallery)
            ViewUtils.share(this, shareableItem, "detail")
        }

        val recommendedChooser = RecommendedGalleryChooser(gallery)
        // Uses an ad frequency of 5 when either the app config or its gallery value is missing.
        val adFrequency = app.appConfig?.gallery_ad_frequency ?: 5
        val slideShowCreator = SlideShowCreator(
                adFrequency,
                recommendedChooser
        )

        slideRecycler.adapter = GalleryAdapter(
                this,
                gallery,
                slideShowCreator
        )
    }


    private fun getShareableItem(gallery: Gallery): ShareableItem {
        return ShareableItem(
                gallery.title,
                ContentType.gallery.name,
                gallery.share_url,
                gallery.meta,
                gallery.coid
        )
    }

    // Opens the article detail screen for the recommended gallery's coid, then closes this screen.
    fun onGalleryRecommendedClicked(gallery: Gallery) {
        Navigator.startArticleDetailActivity(this, gallery.coid)
        finish(false)
    }

}
