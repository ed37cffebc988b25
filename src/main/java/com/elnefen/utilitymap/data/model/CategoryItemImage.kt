/*
 * Image reference whose url, size and alt_text may each be missing.
 */
package com.elnefen.utilitymap.data.model

data class CategoryItemImage(val url: String?, val w: Int?, val h: Int?, val alt_text: String?)
