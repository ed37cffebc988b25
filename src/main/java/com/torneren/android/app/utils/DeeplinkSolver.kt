/*
 * Declares how deeplink URIs are recognised, how an app link reaching an activity is routed, and
 * how a config menu item is acted on.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elnefen.magnumapi.network.model.config.MenuItem

interface DeeplinkSolver {
    fun isDeeplink(uri: Uri): Boolean
    fun handleAppLink(activity: Activity, uri: Uri?, extras: Intent?)
    fun handleMenuItem(ctx: Context, menu: MenuItem?): Boolean
}
