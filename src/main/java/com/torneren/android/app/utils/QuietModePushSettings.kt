/*
 * Reads and writes the push quiet-mode switch and its start and end times directly in the given
 * preferences. Each write is applied asynchronously.
 */
package com.torneren.android.app.utils

import android.content.SharedPreferences

/** Kept quiet hours for push: on or off, and their start and end as "HH:mm". */
class QuietModePushSettings(private val prefs: SharedPreferences) {
    var isQuietModeEnabled: Boolean
        get() = prefs.getBoolean(PREF_QUIET_MODE, false)
        set(value) = prefs.edit().putBoolean(PREF_QUIET_MODE, value).apply()

    /**
     * When unset, start falls back to 22:00 and end to 07:00, so the default window crosses
     * midnight. The setters store the string as given.
     */
    var startTimePush: String
        get() = prefs.getString(PREF_START_TIME, null) ?: "22:00"
        set(value) = prefs.edit().putString(PREF_START_TIME, value).apply()

    var endTimePush: String
        get() = prefs.getString(PREF_END_TIME, null) ?: "07:00"
        set(value) = prefs.edit().putString(PREF_END_TIME, value).apply()

    private companion object {
        const val PREF_QUIET_MODE = "push_quiet_mode"
        const val PREF_START_TIME = "push_quiet_start"
        const val PREF_END_TIME = "push_quiet_end"
    }
}
