package com.torneren.android.app.utils

import android.net.Uri

/**
 * The link's path segments; for the app's own scheme ("kmbc://native/weather/radar") the host is
 * the first segment.
 */
private val Uri.deeplinkSegments: List<String>
    get() = if (scheme == "http" || scheme == "https") pathSegments
    else listOfNotNull(host?.takeIf { it.isNotEmpty() }) + pathSegments

/** The segment at [index], or "" when there is none. */
fun Uri.getDeeplinkSegmentByIndex(index: Int): String = deeplinkSegments.getOrNull(index) ?: ""

/** The coid that ends the link ("/content/article/123" gives 123), or 0. */
fun Uri.getCoidFromUriLastPath(): Int = lastPathSegment?.toIntOrNull() ?: 0
