package com.elnefen.magnumapi.network.model.data

import java.io.Serializable

/**
 * Data for the main feed's header; carried by the sticky HeaderDataUpdatedEvent.
 */
data class HeaderData(
    val nowcast: NowcastData? = null
) : Serializable
