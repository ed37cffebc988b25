/*
 * Checks two pieces of app logic under Robolectric. The first is which preroll ad tags Meta gives
 * before and after the user opts out of sale. The second is how formatStreamUrl changes a stream
 * URL according to the nowcast in the sticky header event. The sticky event is removed after each
 * test, so a nowcast posted here never reaches another test.
 */
package com.torneren.android.app.utils.content

import com.elnefen.magnumapi.network.model.data.HeaderData
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.application.Application
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrerollAndStreamTest {
    @After
    fun clearStickyHeader() {
        HTVEventBus.getDefault().removeStickyEvent(HeaderDataUpdatedEvent::class.java)
    }

    @Test
    fun optedOutUsersGetTheRestrictedPrerollTagsAndMissingTagsAreEmpty() {
        val meta = Meta(preroll_tagV2 = "live", preroll_tag_rdp = "live-rdp", preroll_vod = "vod")
        assertEquals("live", meta.prerollTag)
        assertEquals("vod", meta.prerollVodTag)

        (RuntimeEnvironment.getApplication() as Application).ccpaRepository.setUserOptedOutOfSale(true)
        assertEquals("live-rdp", meta.prerollTag)
        assertEquals("", meta.prerollVodTag)
    }

    @Test
    fun onlyAnUpcomingOrLiveNowcastAsksForHlsVersion6() {
        val stream = "http://127.0.0.1/live.m3u8?q=1"
        // With no nowcast the URL comes back unchanged. With an upcoming nowcast, "&hlsver=6" is
        // appended, using "&" because the URL already has a query. An empty URL stays empty.
        HTVEventBus.getDefault().postSticky(HeaderDataUpdatedEvent(HeaderData(nowcast = null)))
        assertEquals(stream, formatStreamUrl(stream))
        HTVEventBus.getDefault().postSticky(HeaderDataUpdatedEvent(HeaderData(NowcastData(NowcastMode.upcoming))))
        assertEquals("$stream&hlsver=6", formatStreamUrl(stream))
        assertEquals("", formatStreamUrl(""))
    }
}
