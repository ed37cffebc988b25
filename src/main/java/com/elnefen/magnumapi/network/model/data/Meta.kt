package com.elnefen.magnumapi.network.model.data

import java.io.Serializable

/**
 * Ad and analytics tags of a screen or a piece of content. The order of the first twelve
 * parameters is positional API: PushCustomizationsActivity calls
 * `Meta(null, null, adTag, adTag, null, null, null, null, null, null, null, adTag)`, which sets
 * ad_cat, ad_dfp_tagV2 and analytics_screenname, as SettingsActivity does by name.
 */
data class Meta(
    var analytics_cat: String? = null,
    var analytics_title: String? = null,
    var ad_cat: String? = null,
    var ad_dfp_tagV2: String? = null,
    var preroll_tagV2: String? = null,
    var preroll_tag_rdp: String? = null,
    var preroll_vod: String? = null,
    var preroll_vod_rdp: String? = null,
    var analytics_author: String? = null,
    var analytics_pubdate: String? = null,
    var analytics_pagetype: String? = null,
    var analytics_screenname: String? = null
) : Serializable
