package com.elnefen.magnumapi.network.model.content.support

import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Branding
import com.elnefen.magnumapi.network.model.type.ContentType
import java.io.Serializable

/**
 * A story as listed in a feed unit (filmstrip tile, weather feature); `coid` opens its detail.
 */
data class MediaStub(
    val coid: Int = 0,
    val type: ContentType? = null,
    val title: String? = null,
    val headline: String? = null,
    val share_count: Int? = null,
    val author: Author? = null,
    val branding: Branding? = null,
    val img: ImageStub? = null,
    val crops: Map<String, ImageStub>? = null
) : Serializable
