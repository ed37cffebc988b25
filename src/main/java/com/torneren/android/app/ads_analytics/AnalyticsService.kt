package com.torneren.android.app.ads_analytics

import com.elnefen.magnumapi.network.model.data.Meta
import timber.log.Timber

/** Sends screen views and events to the app's analytics; here they are written to the log. */
class AnalyticsService private constructor() {

    fun sendScreenView(meta: Meta?, screen: String, dataType: String?) {
        Timber.tag(TAG).i("screen view $screen (${meta?.analytics_cat ?: meta?.ad_cat}, $dataType)")
    }

    fun sendEvent(meta: Meta?, category: String, action: String, label: String, value: Int) {
        Timber.tag(TAG).i("event $category/$action/$label=$value (${meta?.ad_cat})")
    }

    companion object {
        private const val TAG = "Analytics"
        private val instance = AnalyticsService()
        fun getInstance(): AnalyticsService = instance
    }
}
