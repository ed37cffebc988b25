package com.elnefen.magnumapi.network.model.content

class Video : GraffedContent() {
    override val image: Image? = null

    /** Stream URL played by the full-screen player. */
    val stream: String? = null
}
