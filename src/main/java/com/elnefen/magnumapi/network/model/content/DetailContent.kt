package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.GeoMap
import java.util.Date

/**
 * Content shown on a detail screen (stories, videos).
 *
 * `image` has no backing field here: each concrete subclass declares its own (AdVideo overrides
 * it with null), so Gson never sees two fields named "image" in one class.
 */
open class DetailContent : Content() {
    open val image: Image?
        get() = null

    val title: String? = null
    val subtitle: String? = null
    val work_type: String? = null
    val pub_date: Date? = null
    val hide_display_date: Boolean = false
    val author: Author? = null
    val branding: Branding? = null
    val map: GeoMap? = null
    val vicini_eligibility: Boolean = false
}
