package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.content.support.ImageStub
import java.io.Serializable

/**
 * Sponsor / brand label of a story or feed item.
 */
data class Branding(
    val text: String? = null,
    val logo: ImageStub? = null
) : Serializable
