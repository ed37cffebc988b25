/*
 * Declares navigation entry points beyond the author screen: the browser, the utility map by coid,
 * gallery browsing and the phone dialer. Navigator implements it.
 */
package com.torneren.android.app.utils

import android.content.Context
import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.feature_author_details.AuthorNavigator

interface INavigator : AuthorNavigator {
    fun launchBrowser(context: Context, url: String?)
    fun startUtilityMapActivity(context: Context, coid: Int)
    fun startBrowseGalleryActivity(context: Context, gallery: Gallery)
    fun openPhoneDialer(context: Context, phoneNumber: String)
}
