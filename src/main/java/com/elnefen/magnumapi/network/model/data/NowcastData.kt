package com.elnefen.magnumapi.network.model.data

import com.elnefen.magnumapi.network.model.type.NowcastMode
import java.io.Serializable

/**
 * Live "nowcast" state carried by the header data.
 */
data class NowcastData(
    val mode: NowcastMode? = null
) : Serializable
