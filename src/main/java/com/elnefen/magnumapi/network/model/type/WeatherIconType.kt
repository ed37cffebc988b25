package com.elnefen.magnumapi.network.model.type

/**
 * Weather condition icon kinds; `unknown` is the default when none is given.
 */
enum class WeatherIconType {
    sunny,
    clear,
    partly_cloudy,
    cloudy,
    fog,
    wind,
    rain,
    storm,
    snow,
    sleet,
    unknown
}
