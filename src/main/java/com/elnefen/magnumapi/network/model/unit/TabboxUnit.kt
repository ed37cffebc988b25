package com.elnefen.magnumapi.network.model.unit

import java.io.Serializable

/**
 * Feed unit of tabs. `selectedTab` keeps the user's tab while the unit is recycled.
 */
class TabboxUnit(
    val tabs: List<TabUnit>? = null,
    val suppressSpace: Boolean = false,
    var selectedTab: Int = 0
) : Serializable
