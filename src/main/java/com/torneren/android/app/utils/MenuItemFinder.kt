/*
 * Looks up config menu items by deeplink or endpoint. The menu is searched depth first, with
 * sub-items right after their parent.
 */
package com.torneren.android.app.utils

import com.elnefen.magnumapi.network.model.config.MenuItem

/** Finds items of the config menu, its sections' sub-items included. */
object MenuItemFinder {
    /**
     * A parent comes before its subsection, recursively. A null menu or subsection contributes an
     * empty list.
     */
    fun flatten(menu: List<MenuItem>?): List<MenuItem> =
        menu.orEmpty().flatMap { listOf(it) + flatten(it.subsection) }

    /**
     * The first match in that order wins, case ignored.
     */
    fun getMenuItemWithMatchingDeeplink(menu: List<MenuItem>?, deeplink: String): MenuItem? =
        flatten(menu).firstOrNull { it.deeplink.equals(deeplink, ignoreCase = true) }

    fun getMenuItemWithMatchingEndpoint(menu: List<MenuItem>?, endpoint: String): MenuItem? =
        flatten(menu).firstOrNull { it.endpoint.equals(endpoint, ignoreCase = true) }
}
