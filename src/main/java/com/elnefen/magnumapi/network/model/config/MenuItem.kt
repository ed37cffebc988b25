package com.elnefen.magnumapi.network.model.config

/**
 * One entry of the config menu (navigation drawer, deeplink targets).
 */
data class MenuItem(
    val text: String? = null,
    val type: MenuType? = null,
    val endpoint: String? = null,
    val deeplink: String? = null,
    val ad_tag: String? = null,
    val coid: Int = 0,
    val subsection: List<MenuItem>? = null
)
