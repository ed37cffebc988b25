/*
 * Declares the core Koin singletons that screens and the feature modules inject, each built once
 * on its first request.
 */
package com.torneren.android.app.application

import com.torneren.android.app.activity.settings.settingsModule
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.data.network.ContentApi
import com.torneren.android.app.data.network.WeatherDataGetter
import com.torneren.android.app.feed.feedModule
import com.torneren.android.app.onboarding.onboardingModule
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.feature_author_details.AuthorNavigator
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreModule = module {
    single { androidApplication() as Application }
    single { CoroutineDispatcherProvider() }
    single { ContentApi(androidContext()) }
    // Gets the ContentApi single above, so weather requests share its HTTP client.
    single { WeatherDataGetter(get()) }
    single { PermissionInfoDataStore(androidContext()) }
    single { FusedLocationApiHelper(androidContext()) }
    // The config is passed as a lambda, so it is read from Application when DeeplinkSolverImpl
    // invokes it, not at binding time; it can still be null before the load finishes.
    single<DeeplinkSolver> { DeeplinkSolverImpl(get()) { get<Application>().appConfig } }
    // Both navigator interfaces resolve to the same Navigator object.
    single<INavigator> { Navigator }
    single<AuthorNavigator> { Navigator }
}

/** Every module of the app, as the Application starts Koin with them. */
val appModules = listOf(coreModule, feedModule, settingsModule, onboardingModule)
