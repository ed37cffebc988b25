package com.torneren.android.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object HtvDateUtils {
    /** Today at the hour and minute of an "HH:mm" time; now when there is none. */
    fun getCalendarFromDate(date: String?): Calendar {
        val calendar = Calendar.getInstance()
        val (hour, minute) = date?.split(':')?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.size == 2 }
            ?: return calendar
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /** "Jan 05, 2024", in [timeZone] or the device's. */
    fun getMonthDayYearDate(date: Date, timeZone: TimeZone?): String? =
        SimpleDateFormat("MMM dd, yyyy", Locale.US).apply { timeZone?.let { this.timeZone = it } }.format(date)
}
