/*
 * Koin definitions for onboarding: a single FirebaseAnalyticsManager shared by every injection.
 */
package com.torneren.android.app.onboarding

import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import org.koin.dsl.module

val onboardingModule = module {
    single { FirebaseAnalyticsManager() }
}
