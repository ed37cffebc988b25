/*
 * Video entry with the same nullable fields as SearchVideoDataResponse that implements
 * java.io.Serializable, so it can be passed wherever Serializable is required.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

data class Playlist(
	val video_id: String?,
	val media_url: String?,
	val title: String?,
	val description: String?,
	val media_type: String?,
	val image_url: String?,
	val duration: Int?,
	val date_publish: String?,
	val analytics_cat: String?,
	val analytics_screenname: String?,
	val ad_cat: String?,
	val preroll_tagV2: String?
) : Serializable
