package com.torneren.android.app.utils.location

import com.torneren.android.app.utils.SharedPrefsUtils

/** Keeps the version of the location disclaimer the user accepted (-1 when the config had none). */
object LocationDisclaimerManager {
    private const val PREF_ACCEPTED_VERSION = "accepted_location_disclaimer_version"

    fun onUserAcceptedLocationDisclaimer(version: Int) =
        SharedPrefsUtils.prefs.edit().putInt(PREF_ACCEPTED_VERSION, version).apply()

    /** True when the config's [version] is newer than the one the user accepted. */
    fun isNewerThanAccepted(version: Int?): Boolean =
        version != null && version > SharedPrefsUtils.prefs.getInt(PREF_ACCEPTED_VERSION, -1)
}
