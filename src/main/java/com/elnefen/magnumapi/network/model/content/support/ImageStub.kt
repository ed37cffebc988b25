package com.elnefen.magnumapi.network.model.content.support

import java.io.Serializable

/**
 * One crop of an image: its URL, width in pixels and width/height ratio.
 */
data class ImageStub(
    val url: String? = null,
    val width: Int? = null,
    val aspectRatio: Float? = null
) : Serializable
