/*
 * Base detail content whose mutable grafs list counts as present only when non-null and non-empty.
 */
package com.elnefen.magnumapi.network.model.content

abstract class GraffedContent(
        var grafs: List<Content>? = null
) : DetailContent() {

    fun hasGrafs(): Boolean {
        return grafs?.isNotEmpty() ?: false
    }
}
