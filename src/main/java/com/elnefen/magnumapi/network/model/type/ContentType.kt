package com.elnefen.magnumapi.network.model.type

/**
 * Content kinds. Constant names are the JSON values of `type`.
 */
enum class ContentType {
    article,
    listicle,
    gallery,
    video,
    livevideo,
    image,
    webview,
    mrec,
    footer_ad
}
