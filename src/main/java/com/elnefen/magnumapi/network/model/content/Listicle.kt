package com.elnefen.magnumapi.network.model.content

/**
 * A numbered list story. `countdown` and `hide_list_number` are 1 for true.
 */
class Listicle : GraffedContent() {
    override val image: Image? = null

    val countdown: Int? = null
    val hide_list_number: Int? = null
    val items: List<Content>? = null
}
