/*
 * Picks the preroll ad tag strings from a Meta: each property returns the rdp variant of its tag
 * when the application's CCPA repository reports that the user opted out of sale, and the regular
 * variant otherwise. The opt-out state is checked again on every read, and the chosen field is
 * logged before it is returned.
 */
package com.torneren.android.app.utils.content

import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.Application
import com.torneren.android.app.utils.kotlinextensions.logForTesting

val Meta.prerollTag: String
    get() {
        return if (Application.INSTANCE.ccpaRepository.hasUserOptedOutOfSale()) {
            // apply logs the nullable value first, so a null tag is logged as empty text; orEmpty
            // then returns "" instead of null.
            preroll_tag_rdp.apply {
                logForTesting(this@prerollTag, "Using meta.preroll_tag_rdp\n\n${this ?: ""}")
            }.orEmpty()
        } else {
            preroll_tagV2.apply {
                logForTesting(this@prerollTag, "Using meta.preroll_tagV2\n\n${this ?: ""}")
            }.orEmpty()
        }
    }

val Meta.prerollVodTag: String
    get() {
        return if (Application.INSTANCE.ccpaRepository.hasUserOptedOutOfSale()) {
            preroll_vod_rdp.apply {
                logForTesting(this@prerollVodTag, "Using meta.preroll_vod_rdp\n\n${this ?: ""}")
            }.orEmpty()
        } else {
            preroll_vod.apply {
                logForTesting(this@prerollVodTag, "Using meta.preroll_vod\n\n${this ?: ""}")
            }.orEmpty()
        }
    }
