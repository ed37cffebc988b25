package com.elnefen.magnumapi.network.model.type

/**
 * Display style of a feed unit; `weather` selects the weather-screen layout of a weather unit.
 */
enum class SectionStyle {
    standard,
    weather
}
