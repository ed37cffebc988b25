/*
 * Logs the user's actions to Braze as custom events, each with its own event name and optional
 * properties.
 */
package com.torneren.android.app.ads_analytics

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.Application

/** The user's actions that Braze keeps for campaigns. */
object HTVEventTrackingUtils {
    /**
     * A getter, so the Braze instance is looked up on each use; Application.INSTANCE must already
     * be set by Application.onCreate.
     */
    private val braze: Braze
        get() = Braze.getInstance(Application.INSTANCE)

    fun setEnabledAutoplayVideos(enabled: Boolean) =
        braze.logCustomEvent("autoplay_videos", BrazeProperties().addProperty("enabled", enabled))

    fun storyViewedCategories(meta: Meta?, coid: Int) =
        braze.logCustomEvent("story_viewed", BrazeProperties().addProperty("coid", coid).addProperty("category", meta?.ad_cat.orEmpty()))

    fun viewedAGallery() = braze.logCustomEvent("viewed_a_gallery")
}
