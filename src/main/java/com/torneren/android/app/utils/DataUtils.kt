/*
 * Builds a readable device name from the build's manufacturer and model.
 */
package com.torneren.android.app.utils

import android.os.Build

object DataUtils {
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER.orEmpty()
        val model = Build.MODEL.orEmpty()
        // Manufacturer "X" with model "X 10" gives "X 10", because the model already starts with
        // the maker (case ignored). Model "Y" gives "X Y".
        return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
    }
}
