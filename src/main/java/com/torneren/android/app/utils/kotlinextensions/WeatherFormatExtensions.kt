package com.torneren.android.app.utils.kotlinextensions

import android.content.Context
import com.torneren.android.app.R

/** A temperature in degrees Fahrenheit, e.g. "72°"; "--" when unknown. */
fun Int?.getFormattedTempInF(context: Context): String =
    this?.let { context.getString(R.string.weather_temp_degrees, it) } ?: context.getString(R.string.weather_value_missing)

/** A chance of precipitation, e.g. "40%"; "--" when unknown. */
fun Int?.getFormattedChancePrecip(context: Context): String =
    this?.let { context.getString(R.string.weather_chance_precip, it) } ?: context.getString(R.string.weather_value_missing)
