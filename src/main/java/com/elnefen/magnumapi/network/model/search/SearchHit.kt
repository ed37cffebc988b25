package com.elnefen.magnumapi.network.model.search

/** One story found by a search: a row with its heading, title and text. */
data class SearchHit(
    val coid: Int = 0,
    val heading: String? = null,
    val title: String? = null,
    val text: String? = null
)
