package com.elnefen.magnumapi.network.model.content

import java.io.Serializable

data class Author(
    val uuid: String? = null,
    val name: String? = null,
    val title: String? = null,
    val img: Image? = null
) : Serializable
