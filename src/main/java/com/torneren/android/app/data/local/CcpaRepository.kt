package com.torneren.android.app.data.local

import android.content.Context

/** Whether the user opted out of the sale of their data (CCPA). */
class CcpaRepository(context: Context) {
    private val prefs = context.getSharedPreferences("ccpa", Context.MODE_PRIVATE)

    fun hasUserOptedOutOfSale(): Boolean = prefs.getBoolean(OPTED_OUT, false)

    fun setUserOptedOutOfSale(optedOut: Boolean) = prefs.edit().putBoolean(OPTED_OUT, optedOut).apply()

    private companion object {
        const val OPTED_OUT = "opted_out_of_sale"
    }
}
