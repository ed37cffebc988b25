package com.torneren.android.app.activity.settings

import com.torneren.android.app.activity.settings.domain.GetSettingsScreenConfig
import com.torneren.android.app.activity.settings.presentation.SettingsViewModel
import com.torneren.android.app.feature_severe_weather.TwcAlertManagerImpl
import com.torneren.android.app.utils.QuietModePushSettings
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Settings, push settings and severe-weather alerts. */
val settingsModule = module {
    single { ArticleDetailSettings(SharedPrefsUtils.prefs) }
    factory { GetSettingsScreenConfig(androidContext()) }
    viewModel { SettingsViewModel(get(), get()) }
    single { QuietModePushSettings(SharedPrefsUtils.prefs) }
    single { StationResourceResolver() }
    single<TwcAlertManager> { TwcAlertManagerImpl(androidContext(), get()) }
}
