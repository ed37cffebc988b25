package com.elnefen.magnumapi.network.model

import java.io.Serializable

/**
 * A story's map header. Its presence is what matters to the header: a non-null map is shown
 * instead of any image; the map view reads the rest.
 */
class GeoMap(
    /** The place the map shows. */
    val place: String? = null
) : Serializable
