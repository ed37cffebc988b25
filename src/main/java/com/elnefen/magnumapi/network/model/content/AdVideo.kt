/*
 * Ad detail content that may carry a stream and always reports a null image.
 */
package com.elnefen.magnumapi.network.model.content

data class AdVideo(
        val stream: String? = null
) : DetailContent() {
    override val image: Image? = null
}
