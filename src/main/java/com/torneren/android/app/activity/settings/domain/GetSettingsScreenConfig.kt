package com.torneren.android.app.activity.settings.domain

import android.content.Context
import com.torneren.android.app.R

data class SettingsScreenConfig(val stationPhoneNumber: String)

/** The settings screen's config: the station's phone number, a setting that may be blank. */
class GetSettingsScreenConfig(private val context: Context) {
    fun execute(): SettingsScreenConfig =
        SettingsScreenConfig(stationPhoneNumber = context.getString(R.string.settings_station_phone_number))
}
