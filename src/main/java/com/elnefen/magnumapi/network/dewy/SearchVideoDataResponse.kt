/*
 * Carries one video result from search data; every field is nullable, so any of them may be null.
 */
package com.elnefen.magnumapi.network.dewy

data class SearchVideoDataResponse(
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
)
