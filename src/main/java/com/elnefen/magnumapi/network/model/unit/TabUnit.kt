package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.feed.FeedUnit
import java.io.Serializable

/**
 * One tab of a tabbox: its title and the feed units shown under it.
 */
data class TabUnit(
    val title: String = "",
    val units: List<FeedUnit>? = null
) : Serializable
