/*
 * Koin definitions for the feed: one shared WeatherDrawableResolver, and FeedViewModel built from
 * the SavedContentManager object plus injected dependencies.
 */
package com.torneren.android.app.feed

import com.torneren.android.app.data.local.SavedContentManager
import com.torneren.android.app.utils.WeatherDrawableResolver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedModule = module {
    single { WeatherDrawableResolver() }
    // Each get() resolves the constructor parameter of the matching type.
    viewModel { FeedViewModel(get(), SavedContentManager, get()) }
}
