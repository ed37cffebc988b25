package com.elnefen.magnumapi.network.model.feed

import java.io.Serializable

/**
 * A feed screen's content: its units in display order.
 */
class Feed(
    val units: List<FeedUnit>? = null
) : Serializable
