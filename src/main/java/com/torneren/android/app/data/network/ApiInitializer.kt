package com.torneren.android.app.data.network

import android.content.Context
import com.torneren.android.app.R
import com.torneren.android.app.application.AppConstants
import com.torneren.android.app.utils.SharedPrefsUtils

/** Where the content API of the current API mode is. */
object ApiInitializer {
    /** Overrides the content API host setting (host:port), as the launcher and the tests do. */
    const val HOST_PROPERTY = "content.api.host"

    class ApiParams(val apiMode: String, val baseUrl: String)

    fun getCurrentApiParams(context: Context): ApiParams {
        val apiMode = SharedPrefsUtils.getApiMode()
        val baseUrl = if (apiMode == AppConstants.PREF_API_MODE_FEATURE) {
            "http://${SharedPrefsUtils.getFeatureDomain().trim().trimEnd('/')}/"
        } else {
            val host = System.getProperty(HOST_PROPERTY) ?: context.getString(R.string.content_api_host)
            "http://$host/$apiMode/"
        }
        return ApiParams(apiMode, baseUrl)
    }
}
