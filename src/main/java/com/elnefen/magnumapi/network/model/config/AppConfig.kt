package com.elnefen.magnumapi.network.model.config

/**
 * The app configuration served by the content API.
 */
data class AppConfig(
    val menu: List<MenuItem>? = null,
    val connect_privacy_url: String? = null,
    val connect_terms_url: String? = null,
    val email_feedback: String? = null,
    val email_newstip: String? = null,
    val ccpa_nav: Boolean = false,
    val ccpa_navtext: String? = null,
    val ccpa_linktext: String? = null,
    val ccpa_appurldroid: String? = null,
    val push_homescreen_coid: Int? = null,
    val closings_enabled: Boolean? = null,
    val gallery_ad_frequency: Int? = null,
    val location_disclaimer: String? = null,
    val location_disclaimer_version: Int? = null,
    val alerts_standard: List<AlertsStandardItem>? = null
)
