package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.type.SectionStyle
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import java.io.Serializable

/**
 * Current-conditions feed unit. `temp` is in degrees Fahrenheit.
 */
data class WeatherUnit(
    val style: SectionStyle? = null,
    val city: String? = null,
    val temp: Int? = null,
    val conditions: String? = null,
    val iconType: WeatherIconType = WeatherIconType.unknown,
    val alertCount: Int = 0,
    val closings: Int? = null,
    val feature: MediaStub? = null
) : Serializable
