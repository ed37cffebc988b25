package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import java.io.Serializable

/**
 * Base of every piece of content (stories, grafs, gallery slides, ad slots). Serializable because
 * galleries travel as Serializable intent extras, with everything they hold.
 */
open class Content(
    val type: ContentType? = null
) : Serializable {
    val coid: Int = 0
    var meta: Meta? = null
    var headline: String? = null
    val dek: String? = null
    var caption: String? = null

    /** The content this one is displayed in (set when grafs are flattened). */
    var parent: Content? = null

    var listicle_item_number: Int? = null
    var listicle_hide_number: Boolean = false
}
