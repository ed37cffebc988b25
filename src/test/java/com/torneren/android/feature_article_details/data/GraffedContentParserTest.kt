/*
 * Unit-tests transformInGrafsList, which flattens a parsed story into the rows the story screen
 * shows. Stories are read from JSON through the content API's Gson, so their types and fields
 * match what the app reads. The first test covers an article: the story first, its grafs in order,
 * list-display galleries unpacked into their images, then a footer ad carrying the story's meta.
 * The second covers listicles: numbering, countdown, hidden numbers, dropped items, an mrec and an
 * image copy of a webview item.
 */
package com.torneren.android.feature_article_details.data

import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.FooterAd
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.Listicle
import com.elnefen.magnumapi.network.model.content.Mrec
import com.torneren.android.app.content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class GraffedContentParserTest {

    @Test
    fun grafsFollowTheStoryWithListGalleriesUnpackedAndTheFooterAdLast() {
        val article: Article = content(
            """{"type":"article","meta":{"ad_cat":"news"},"grafs":[
              {"type":"text","caption":"one"},
              {"type":"gallery","display":"list","images":[{"type":"image","caption":"a"},{"type":"video"},{"type":"image","caption":"b"}]},
              {"type":"gallery","display":"slideshow","images":[{"type":"image"}]}]}"""
        )
        val list = article.transformInGrafsList()

        assertSame(article, list[0])
        // After the story row come: the text graf, images a and b, the slideshow gallery kept
        // whole, and the footer ad. The video inside the list gallery is dropped. The elvis
        // operator maps a row whose type has no name to "text".
        assertEquals(listOf("text", "image", "image", "gallery", "footer_ad"), list.drop(1).map { it?.type?.name ?: "text" })
        assertEquals(listOf("a", "b"), list.filterIsInstance<Image>().map { it.caption })
        // The unpacked images keep their gallery as parent; the other grafs get the story.
        val listGallery = article.grafs!![1]
        list.filterIsInstance<Image>().forEach { assertSame(listGallery, it.parent) }
        // list[1] is the text graf and list[4] is the slideshow gallery. Both get the article as
        // parent.
        assertSame(article, list[1]!!.parent)
        assertSame(article, list[4]!!.parent)
        val footer = list.last() as FooterAd
        assertSame(article, footer.parent)
        assertEquals("news", footer.meta?.ad_cat)
    }

    @Test
    fun listicleItemsAreNumberedOrCountedDownWithAnMrecAfterEveryThirdAndAWebviewImageCopy() {
        fun listicle(countdown: Int, hide: Int): Listicle = content(
            """{"type":"listicle","countdown":$countdown,"hide_list_number":$hide,"items":[
              {"type":"image","headline":"1"},{"type":"video"},{"type":"article"},{"type":"webview","headline":"3","caption":"c"},
              {"type":"image"},{"type":"livevideo"}]}"""
        )

        // The unsupported article item is dropped and not counted.
        val counted = listicle(0, 0).transformInGrafsList()
        // Trace of the items: image counts as 1, video as 2, the article item is dropped, webview
        // counts as 3, image as 4 and livevideo as 5. Right after the webview come its image copy
        // (also numbered 3) and then the mrec, which gives the numbers 1, 2, 3, 3, 4, 5.
        assertEquals(
            listOf("listicle", "image", "video", "webview", "image", "mrec", "image", "livevideo", "footer_ad"),
            counted.map { it?.type?.name }
        )
        assertTrue(counted[5] is Mrec)
        val copy = counted[4] as Image
        assertEquals(listOf("3", "c", 3), listOf(copy.headline, copy.caption, copy.listicle_item_number))
        assertEquals(listOf(1, 2, 3, 3, 4, 5), counted.filter { it?.listicle_item_number != null }.map { it!!.listicle_item_number })
        assertTrue(counted.none { it?.listicle_hide_number == true })

        // countdown 1 reverses the same numbers from the counted total of five, giving 5, 4, 3, 3,
        // 2, 1. hide_list_number 1 marks every numbered row hidden.
        val countdown = listicle(1, 1).transformInGrafsList()
        assertEquals(listOf(5, 4, 3, 3, 2, 1), countdown.filter { it?.listicle_item_number != null }.map { it!!.listicle_item_number })
        assertTrue(countdown.filter { it?.listicle_item_number != null }.all { it!!.listicle_hide_number })
    }
}
