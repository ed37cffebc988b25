package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.type.ContentType

/**
 * The ad slot closing a story's grafs.
 */
class FooterAd : Content(ContentType.footer_ad)
