package com.torneren.android.app.utils

import java.util.Calendar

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
}
