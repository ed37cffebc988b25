/*
 * Turns a SearchVideoDataResponse into a SearchFrequencyVideo field by field, replacing each null
 * String with an empty string and a null duration with zero, so no null value is passed on.
 */
package com.elnefen.magnumapi.network.mappers.frequency

import com.elnefen.magnumapi.network.dewy.SearchVideoDataResponse
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.frequency.SearchFrequencyVideo

class SearchFrequencyVideoMapper : BaseMapper<SearchVideoDataResponse, SearchFrequencyVideo> {

    /**
     * Nothing in this body throws ApiException directly; the annotation declares it for Java
     * callers.
     */
    @Throws(ApiException::class)
    override fun map(source: SearchVideoDataResponse): SearchFrequencyVideo {
        // Example: a source with title null and duration null yields title "" and duration 0,
        // while non-null values are copied through unchanged under the same field names.
        return SearchFrequencyVideo(
            video_id = source.video_id.orEmpty(),
            media_url = source.media_url.orEmpty(),
            duration = source.duration ?: 0,
            description = source.description.orEmpty(),
            title = source.title.orEmpty(),
            date_publish = source.date_publish.orEmpty(),
            image_url = source.image_url.orEmpty(),
            media_type = source.media_type.orEmpty(),
            ad_cat = source.ad_cat.orEmpty(),
            analytics_cat = source.analytics_cat.orEmpty(),
            analytics_screenname = source.analytics_screenname.orEmpty(),
            preroll_tagV2 = source.preroll_tagV2.orEmpty()
        )
    }
}
