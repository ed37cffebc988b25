package com.torneren.android.feature_article_details.data

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.FooterAd
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.GraffedContent
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.Listicle
import com.elnefen.magnumapi.network.model.content.Mrec
import com.elnefen.magnumapi.network.model.type.ContentType

/**
 * Flattens into display order: this content first, then its grafs, any listicle items, and always
 * a trailing FooterAd.
 */
fun GraffedContent.transformInGrafsList(): List<Content?> {
    val list: MutableList<Content?> = mutableListOf(/* First Graf */this)

    //Adding remaining grafs
    for (element in makeSafe(grafs)) {
        // A gallery displayed as a list is replaced by its images; any other gallery stays a
        // single entry.
        if ((element is Gallery) && (element.display.equals("list"))) {
            //Modified gallery with list display configs, we have to extract content inside of it.
            val unloadedGalleryElements = getConfiguredGalleryImages(element)
            list.addAll(unloadedGalleryElements)
        } else {
            list.add(element)
        }
    }

    //Configure Listicle items if needed
    if(this is Listicle) {
        val unloadedListicleItems = getConfiguredListicleItems(
            this,
            this.countdown == 1,
            this.hide_list_number == 1
        )
        list.addAll(unloadedListicleItems)
    }

    //Adding footer ad
    list.add(FooterAd())

    // Parents already set, such as gallery images pointing at their gallery, are kept; only null
    // parents default to this.
    for (element in list) {
        if (element?.parent == null) {
            element?.parent = this
        }

        if (ContentType.footer_ad == element?.type) {
            //For footer ad we have to reference meta on its own.
            element.meta = meta
        }
    }

    return list
}

/**
 * Entries that are not Image are dropped, and a null images list gives an empty list.
 */
private fun getConfiguredGalleryImages(gallery: Gallery): List<Content?> {
    return gallery.images
        ?.filterIsInstance<Image>()
        ?.onEach { image ->
            //Assign component reference
            image.parent = /* Modified Gallery */gallery
        } ?: listOf()
}

private fun getConfiguredListicleItems(
    listicle: Listicle,
    shouldCountdown: Boolean,
    shouldHideListNumbers: Boolean
): List<Content?> {
    val supportedListicleTypes = setOf<ContentType>(
        ContentType.video,
        ContentType.livevideo,
        ContentType.image,
        ContentType.webview
    )

    val list = mutableListOf<Content?>()

    // Numbers use the index in the filtered list, and countdown starts from the filtered size.
    // E.g. 5 items, 4 supported: countdown gives 4,3,2,1, otherwise 1,2,3,4.
    val supportedItems = listicle.items?.filter { it.type in supportedListicleTypes }
    supportedItems?.onEachIndexed { itemIndex, item ->
        (
            when(shouldCountdown) {
                true ->  supportedItems.size - itemIndex
                false -> itemIndex + 1
            }
        ).also { itemNumber ->
            item.listicle_item_number = itemNumber
        }

        item.listicle_hide_number = shouldHideListNumbers

        list.add(item)

        // Each webview item is followed by an Image copying its headline, caption and numbering.
        if (item.type == ContentType.webview) {
            val imageWebView = Image().apply {
                headline = item.headline
                caption = item.caption
                listicle_hide_number = item.listicle_hide_number
                listicle_item_number = item.listicle_item_number
            }

            list.add(imageWebView)
        }

        // An Mrec follows every third supported item, counted without the webview copies.
        if ((itemIndex + 1) % 3 == 0) {
            list.add(Mrec())
        }
    }

    return list
}
