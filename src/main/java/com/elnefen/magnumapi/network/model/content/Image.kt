package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.type.ContentType

/**
 * An image with its crops (keyed by crop name). Also a gallery slide or a listicle item.
 */
class Image : Content(ContentType.image) {
    val crops: Map<String, ImageStub>? = null
    val alt_text: String? = null
    val copyright: String? = null
    val slide_image_link: String? = null
    val slide_image_link_title: String? = null
}
