package com.torneren.android.app.ads_analytics.firebase

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

/** The app's analytics events (no Firebase SDK here: they go to the log). */
class FirebaseAnalyticsManager {
    fun sendEvent(event: FirebaseEvent) {
        Timber.tag(LOG_TAG).d("event ${event.name}")
    }
}

sealed class FirebaseEvent(val name: String) {
    class UserBypassedLocationServicesOnboarding : FirebaseEvent("user_bypassed_location_services_onboarding")
    class UserEnabledLocationServicesOnboarding : FirebaseEvent("user_enabled_location_services_onboarding")
}
