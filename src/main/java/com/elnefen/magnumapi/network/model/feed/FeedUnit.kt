package com.elnefen.magnumapi.network.model.feed

import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.unit.TabboxUnit
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem
import com.elnefen.magnumapi.network.model.unit.WeatherUnit
import java.io.Serializable

/**
 * One unit of a feed. `type` names its kind ("weather", "tabbox", "filmstrip", "extended",
 * "stories"); the field of that kind holds its data. A `scrollable` filmstrip scrolls sideways
 * through all its tiles; otherwise it shows four at most.
 */
class FeedUnit(
    val type: String? = null,
    val weather: WeatherUnit? = null,
    val tabbox: TabboxUnit? = null,
    val filmstrip: Array<MediaStub>? = null,
    val extended: List<WeatherExtendedCarouselExtendedItem>? = null,
    val stories: List<MediaStub>? = null,
    val scrollable: Boolean = false
) : Serializable
