package com.elnefen.magnumapi.network.model.config

/**
 * One kind of push alert the user may subscribe to; type "weather" or "standard".
 */
data class AlertsStandardItem(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null
)
