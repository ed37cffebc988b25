/*
 * Resolves the app name as a string resource id rather than a string, so callers resolve it with a
 * context.
 */
package com.torneren.android.app.utils

import androidx.annotation.StringRes
import com.torneren.android.app.R

/** The station's own resources. */
class StationResourceResolver {
    @StringRes
    fun getAppNameResId(): Int = R.string.app_name
}
