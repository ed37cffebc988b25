package com.elnefen.magnumapi.network.model.content

open class Article : GraffedContent() {
    override val image: Image? = null

    /** Header media: an Image, a Gallery or a video (any other DetailContent). */
    val top_media: Content? = null
}
