/*
 * Holds a shareable item's title, type, share URL, meta and coid.
 */
package com.torneren.android.app.domain

import com.elnefen.magnumapi.network.model.data.Meta

class ShareableItem(
    val title: String?,
    val type: String,
    val shareUrl: String?,
    val meta: Meta?,
    val coid: Int
)
