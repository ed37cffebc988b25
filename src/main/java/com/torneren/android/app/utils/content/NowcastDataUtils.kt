package com.torneren.android.app.utils.content

import android.net.Uri
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import timber.log.Timber

/**
 * Attempts to retrieve the nowcast data from the sticky event bus.
 */
fun getNowcastData(): NowcastData? {
    // Null when no HeaderDataUpdatedEvent is sticky yet, or it has no header data or nowcast.
    return HTVEventBus.getDefault().getStickyEvent(HeaderDataUpdatedEvent::class.java)?.headerData?.nowcast
}

/**
 * Attempts to retrieve the nowcast mode from the nowcast data.
 */
fun getNowcastMode(): NowcastMode? {
    return getNowcastData()?.mode
}

/**
 * Appends the hlsver query parameter to the given stream url.  This indicates to the CDN that the url should provide
 * a hls url using the protocol version 6.  This is only necessary in certain conditions (upcoming/live).
 */
fun formatStreamUrl(originalStream: String): String {
    if (originalStream.isEmpty()) {
        return ""
    }

    val nowcastMode: NowcastMode? = getNowcastMode()
    // A null mode is not in the set, so missing nowcast data leaves the url unchanged.
    if (nowcastMode in setOf(NowcastMode.upcoming, NowcastMode.live)) {
        // Any existing query is kept and hlsver=6 is appended after it; a parse or build failure
        // returns the original url instead of throwing.
        return try {
            Uri.parse(originalStream).buildUpon()
                .appendQueryParameter("hlsver", "6")
                .build()
                .toString()
        } catch (e: Exception) {
            // Timber.tag only applies to the next log call on this thread, so it must stay
            // directly before Timber.e.
            Timber.tag("NowcastDataUtils")
            Timber.e(e, "Error appending hlsver param to nowcast stream.")
            originalStream
        }

    } else {
        return originalStream
    }
}
