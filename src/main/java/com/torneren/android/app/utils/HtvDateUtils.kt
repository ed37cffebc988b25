package com.torneren.android.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object HtvDateUtils {
    /** "Jan 05, 2024", in [timeZone] or the device's. */
    fun getMonthDayYearDate(date: Date, timeZone: TimeZone?): String? =
        SimpleDateFormat("MMM dd, yyyy", Locale.US).apply { timeZone?.let { this.timeZone = it } }.format(date)
}
