package com.elnefen.magnumapi.network.model.content

/**
 * A slideshow story; `images` holds its slides (Image and Video). `display` "list" shows it
 * inline as its images when it is a graf.
 */
class Gallery : GraffedContent() {
    override val image: Image? = null

    val images: List<Content>? = null
    val slide_count: Int? = null
    val share_url: String? = null
    val display: String? = null

    /** Galleries offered at the end of this one. */
    val recommended_galleries: List<Gallery>? = null
}
