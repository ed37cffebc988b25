/*
 * The API mode values; any mode but feature becomes the content API's URL path.
 */
package com.torneren.android.app.application

object AppConstants {
    const val PREF_API_MODE_PROD = "prod"
    const val PREF_API_MODE_STAGE = "stage"
    const val PREF_API_MODE_QA = "qa"
    const val PREF_API_MODE_FEATURE = "feature"
}
