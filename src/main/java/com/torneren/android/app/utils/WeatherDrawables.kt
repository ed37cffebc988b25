package com.torneren.android.app.utils

import androidx.annotation.DrawableRes
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.type.WeatherIconType.*
import com.torneren.android.app.R

/** The icon of a weather condition. */
@DrawableRes
fun getWeatherIconDrawableResId(iconType: WeatherIconType?): Int = when (iconType) {
    sunny, clear -> R.drawable.weather_icon_sun
    partly_cloudy, cloudy -> R.drawable.weather_icon_cloud
    fog, wind -> R.drawable.weather_icon_fog
    rain -> R.drawable.weather_icon_rain
    storm -> R.drawable.weather_icon_storm
    snow, sleet -> R.drawable.weather_icon_snow
    unknown, null -> R.drawable.weather_icon_unknown
}

/** Weather icons, and the backgrounds of the weather unit by group of conditions. */
class WeatherDrawableResolver {
    @DrawableRes
    fun getWeatherIconDrawableResId(iconType: WeatherIconType): Int = com.torneren.android.app.utils.getWeatherIconDrawableResId(iconType)

    /** The background of the condition's group, or 0 when it has none. */
    @DrawableRes
    fun findWeatherIconInWeatherIconGroup(iconType: WeatherIconType): Int = when (iconType) {
        sunny, clear -> R.drawable.weather_bg_clear
        partly_cloudy, cloudy, fog, wind -> R.drawable.weather_bg_clouds
        rain, storm -> R.drawable.weather_bg_rain
        snow, sleet -> R.drawable.weather_bg_snow
        unknown -> 0
    }
}
