package com.torneren.android.feature_article_details.domain

import android.content.SharedPreferences

/** The story screen's kept settings: video autoplay and whether its autoplay modal is still due. */
class ArticleDetailSettings(private val prefs: SharedPreferences) {
    var isAutoplayVideoEnabled: Boolean
        get() = prefs.getBoolean(PREF_AUTOPLAY_VIDEO, true)
        set(value) = prefs.edit().putBoolean(PREF_AUTOPLAY_VIDEO, value).apply()

    var shouldDisplayAutoplayVideosModal: Boolean
        get() = prefs.getBoolean(PREF_AUTOPLAY_MODAL, true)
        set(value) = prefs.edit().putBoolean(PREF_AUTOPLAY_MODAL, value).apply()

    private companion object {
        const val PREF_AUTOPLAY_VIDEO = "autoplay_video_enabled"
        const val PREF_AUTOPLAY_MODAL = "display_autoplay_videos_modal"
    }
}
