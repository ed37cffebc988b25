/*
 * Stores permission names in two string sets in private shared preferences; each update reads the
 * current set, adds to it and writes the union back asynchronously.
 */
package com.torneren.android.app.application.permissions

import android.content.Context

/** Keeps which permissions were asked, and which the user will not be asked for again. */
class PermissionInfoDataStore(context: Context) {
    private val prefs = context.getSharedPreferences("permission_info", Context.MODE_PRIVATE)

    /**
     * Empty, never null, before anything is stored.
     */
    val askedPermissionsSet: Set<String>
        get() = prefs.getStringSet(ASKED, null) ?: emptySet()

    val neverAskAgainPermissionsSet: Set<String>
        get() = prefs.getStringSet(NEVER_ASK_AGAIN, null) ?: emptySet()

    /**
     * Writes a new set rather than changing the one read, as getStringSet results must not be
     * modified; duplicates collapse.
     */
    fun onPermissionsAsked(permissions: Collection<String>) =
        prefs.edit().putStringSet(ASKED, askedPermissionsSet + permissions).apply()

    fun onPermissionNeverAskAgain(permission: String) =
        prefs.edit().putStringSet(NEVER_ASK_AGAIN, neverAskAgainPermissionsSet + permission).apply()

    private companion object {
        const val ASKED = "asked"
        const val NEVER_ASK_AGAIN = "never_ask_again"
    }
}
