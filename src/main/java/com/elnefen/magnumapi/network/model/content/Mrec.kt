package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.type.ContentType

/**
 * An MREC ad slot placed among a story's grafs; its `parent` gives the ad tags.
 */
class Mrec : Content(ContentType.mrec)
