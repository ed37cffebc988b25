/*
 * Wraps the htv_prefs preference file with typed getters and setters for API mode, feature domain,
 * saved story ids and gallery-viewing flags. Each access fetches the file through the application
 * instance again, and each write is applied asynchronously.
 */
package com.torneren.android.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.application.Application

/** The app's kept settings. */
object SharedPrefsUtils {
    private const val PREF_API_MODE = "api_mode"
    private const val PREF_FEATURE_DOMAIN = "feature_domain"
    private const val PREF_SAVED_COIDS = "saved_coids"
    private const val PREF_USER_VIEWED_A_GALLERY = "user_viewed_a_gallery"
    private const val PREF_VIEWED_GALLERIES = "viewed_galleries"

    val prefs: SharedPreferences
        get() = Application.INSTANCE.getSharedPreferences("htv_prefs", Context.MODE_PRIVATE)

    /**
     * An unset mode falls back to the production constant.
     */
    fun getApiMode(): String = prefs.getString(PREF_API_MODE, null) ?: AppConstants.PREF_API_MODE_PROD

    fun setApiMode(apiMode: String) = prefs.edit().putString(PREF_API_MODE, apiMode).apply()

    /**
     * An unset feature domain reads as an empty string.
     */
    fun getFeatureDomain(): String = prefs.getString(PREF_FEATURE_DOMAIN, null) ?: ""

    fun setFeatureDomain(domain: String) = prefs.edit().putString(PREF_FEATURE_DOMAIN, domain).apply()

    /** Saved story ids, newest first. */
    fun getSavedCoids(): List<Int> =
        prefs.getString(PREF_SAVED_COIDS, null)?.split(',')?.mapNotNull { it.toIntOrNull() } ?: emptyList()

    /**
     * Stored as one comma-joined string: [12, 7, 3] becomes "12,7,3". On read, pieces that are not
     * numbers are dropped, so an empty list is stored as "" and reads back empty.
     */
    fun setSavedCoids(coids: List<Int>) = prefs.edit().putString(PREF_SAVED_COIDS, coids.joinToString(",")).apply()

    var userViewedAGallery: Boolean
        get() = prefs.getBoolean(PREF_USER_VIEWED_A_GALLERY, false)
        set(value) = prefs.edit().putBoolean(PREF_USER_VIEWED_A_GALLERY, value).apply()

    /**
     * A set returned by getStringSet must not be modified in place, so copy it before adding and
     * then assign the new set.
     */
    var viewedGalleries: Set<String>
        get() = prefs.getStringSet(PREF_VIEWED_GALLERIES, null) ?: emptySet()
        set(value) = prefs.edit().putStringSet(PREF_VIEWED_GALLERIES, value).apply()
}
