/*
 * Checks that SearchFrequencyVideoMapper copies each field of a search video response to its
 * matching property, and that null inputs become empty strings or zero.
 */
package com.elnefen.magnumapi.network.mappers.frequency

import com.elnefen.magnumapi.network.dewy.SearchVideoDataResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchFrequencyVideoMapperTest {
    private val mapper = SearchFrequencyVideoMapper()

    @Test
    fun mapsEachFieldToItsNamesake() {
        val video = mapper.map(
            SearchVideoDataResponse(
                "v1", "http://127.0.0.1/v1.m3u8", "Storm", "Storm coming", "hls", "http://127.0.0.1/v1.jpg",
                95, "2026-12-01", "news", "news/video", "news", "preroll"
            )
        )
        // Each assertion pairs a constructor argument with its property; for example, 95, passed
        // seventh, reads back as duration.
        assertEquals("v1", video.video_id)
        assertEquals("http://127.0.0.1/v1.m3u8", video.media_url)
        assertEquals("Storm", video.title)
        assertEquals("Storm coming", video.description)
        assertEquals("hls", video.media_type)
        assertEquals("http://127.0.0.1/v1.jpg", video.image_url)
        assertEquals(95, video.duration)
        assertEquals("2026-12-01", video.date_publish)
        assertEquals("news", video.analytics_cat)
        assertEquals("news/video", video.analytics_screenname)
        assertEquals("news", video.ad_cat)
        assertEquals("preroll", video.preroll_tagV2)
    }

    @Test
    fun missingValuesBecomeEmptyOrZero() {
        val video = mapper.map(
            SearchVideoDataResponse(null, null, null, null, null, null, null, null, null, null, null, null)
        )
        // Strings default to empty and duration to 0, as checked on five of the fields.
        assertEquals("", video.media_url)
        assertEquals("", video.title)
        assertEquals("", video.video_id)
        assertEquals(0, video.duration)
        assertEquals("", video.preroll_tagV2)
    }
}
