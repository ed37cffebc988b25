package com.elnefen.magnumapi.network.model.search

data class SearchResults(
    val hits: List<SearchHit>? = null
)
