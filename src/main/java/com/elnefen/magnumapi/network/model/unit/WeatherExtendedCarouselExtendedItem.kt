package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.WeatherIconType
import java.io.Serializable

/**
 * One day of the extended forecast carousel. Temperatures are degrees Fahrenheit, the chance of
 * precipitation a percentage.
 */
data class WeatherExtendedCarouselExtendedItem(
    val weekDayAlias: WeekDayAlias = WeekDayAlias.TODAY,
    val monthAndDay: String? = null,
    val weatherIcon: WeatherIconType? = null,
    val skyCondition: String? = null,
    val temperatureHigh: Int? = null,
    val temperatureLow: Int? = null,
    val chanceOfPrecipitation: Int? = null
) : Serializable {

    enum class WeekDayAlias {
        TODAY,
        TOMORROW,
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }
}
