package com.elnefen.magnumapi.network.model.content

/**
 * A numbered list story: an article with items. `countdown` and `hide_list_number` are 1 for true.
 */
class Listicle : Article() {
    val countdown: Int? = null
    val hide_list_number: Int? = null
    val items: List<Content>? = null
}
