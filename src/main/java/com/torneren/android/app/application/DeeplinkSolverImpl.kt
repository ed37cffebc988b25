/*
 * Routes incoming app links and config menu items to screens, falling back to the main feed when
 * nothing matches. isDeeplink does a quick check on path segments. handleAppLink does the full
 * routing, reading AppConfig fresh through the supplied lambda on each call. Links under "native"
 * are resolved to a config menu item, which then goes through handleMenuItem, the same path used
 * for menu taps. The location-permission route runs on a coroutine: it waits briefly and then acts
 * on whatever activity Foreground reports at that moment.
 */
package com.torneren.android.app.application

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.elnefen.magnumapi.network.model.config.MenuType
import com.torneren.android.app.R
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.app.locationdisclaimer.LocationDisclaimerActivity
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.Foreground
import com.torneren.android.app.utils.MenuItemFinder
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.getCoidFromUriLastPath
import com.torneren.android.app.utils.getDeeplinkSegmentByIndex
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.addGETParam
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeeplinkSolverImpl(
    private val fusedLocationHelper: FusedLocationApiHelper,
    private val getAppConfig: () -> AppConfig?
    ) : DeeplinkSolver {


    /**
     * Segment 0 must be non-empty, and then one of the listed keywords must appear. Because &&
     * binds tighter than ||, the weather/radar pair is one alternative. For example, a path whose
     * segment 1 is "alerts" counts as a deeplink whatever non-empty segment 0 it has.
     */
    override fun isDeeplink(uri: Uri): Boolean {
        val seg0 = uri.getDeeplinkSegmentByIndex(0)
        val seg1 = uri.getDeeplinkSegmentByIndex(1)
        val seg2 = uri.getDeeplinkSegmentByIndex(2)
        return seg0.isNotEmpty()
                && (seg0 == "native" || seg0 == "content" || seg0 == "mainfeed"
                || seg0 == "locationpermission"
                || seg1 == "alerts"
                || seg1 == "weather" && seg2 == "radar"
                )
    }

    /**
     * Matches only native/weather/radar. handleMenuItem uses it to decide whether a webview menu
     * item gets location parameters.
     */
    private fun isRadarDeeplink(uri: Uri) : Boolean
    {
        val seg0 = uri.getDeeplinkSegmentByIndex(0)
        val seg1 = uri.getDeeplinkSegmentByIndex(1)
        val seg2 = uri.getDeeplinkSegmentByIndex(2)
        return seg0 == "native"
                && seg1 == "weather"
                && seg2 == "radar"
    }

    /**
     * Returns the URL unchanged when the location helper has no current location. Otherwise lat
     * and lng are appended via addGETParam.
     */
    private fun getRadarGeoLink(url: String) : String
    {
        var newUrl = url
        val currentLocation = fusedLocationHelper.currentLocation
        if (currentLocation != null) {
            val lat = currentLocation.latitude.toString()
            val lng = currentLocation.longitude.toString()

            // add the current location to the url
            newUrl = newUrl
                .addGETParam("lat", lat)
                .addGETParam("lng", lng)
        }
        return newUrl
    }

    // Routes an app link to the matching screen.
    override fun handleAppLink(activity: Activity, uri: Uri?, extras: Intent?) {

        val appConfig = getAppConfig()
        when {
            uri == null || appConfig == null -> {
                // no uri or config: fall back to the main feed
                Navigator.startMainActivity(activity)
            }
            else -> {
                val seg0 = uri.getDeeplinkSegmentByIndex(0)
                val seg1 = uri.getDeeplinkSegmentByIndex(1)
                val seg2 = uri.getDeeplinkSegmentByIndex(2)

                when {

                    // Exact URL matches against the configured privacy and terms pages are checked
                    // before any segment rule. Such links open in the web view under the matching
                    // settings title, even if their paths would match a later branch.
                    uri.toString().equals(appConfig.connect_privacy_url, ignoreCase = true) -> {
                        Navigator.startWebViewActivity(activity, activity.getString(R.string.settings_privacy), HtvWebViewActivity.Type.URL, uri.toString())
                    }

                    uri.toString().equals(appConfig.connect_terms_url, ignoreCase = true) -> {
                        Navigator.startWebViewActivity(activity, activity.getString(R.string.settings_terms), HtvWebViewActivity.Type.URL, uri.toString())
                    }

                    seg0 == "mainfeed" -> {
                        Navigator.startMainActivity(activity)
                    }

                    seg0 ==  "content" -> {
                        handleContentDeeplink(activity, uri)
                    }
                    // A native/weather/radar link stops here and goes through the menu-item
                    // lookup. The radar branch below is reached only when segment 0 is none of the
                    // earlier keywords.
                    seg0 == "native" -> {
                        when (seg1) {

                            "content-map" -> {
                                Navigator.startUtilityMapActivity(activity)
                            }
                            else -> {
                                findCorrespondingMenuItemAndHandleIt(activity, uri, appConfig)
                            }
                        }
                    }
                    // The permission prompt is launched asynchronously. handleAppLink returns at
                    // once without navigating anywhere itself.
                    seg0 == "locationpermission" -> {
                        askForLocationPermissionsAfterDelay()
                    }
                    seg1 == "weather" && seg2 == "radar" -> {
                        Navigator.startInteractiveRadar(activity, appConfig.menu, null)
                    }
                    seg1 == "alerts" -> {
                        Navigator.startWeatherAlertsActivity(activity)
                    }


                    else -> handleContentAppLinks (activity, uri, appConfig)
                }

            }
        }
    }

    private fun findCorrespondingMenuItemAndHandleIt(activity: Activity, uri: Uri, appConfig: AppConfig)
    {
        // The URI is lowercased with Locale.US before matching. If no menu item matches, or
        // handleMenuItem returns false, the main feed opens instead.
        val matchingMenuItem = MenuItemFinder.getMenuItemWithMatchingDeeplink(appConfig.menu, uri.toString().lowercase(Locale.US))
        val succeeded = handleMenuItem(activity, matchingMenuItem)
        if (!succeeded)
            Navigator.startMainActivity(activity)
    }

    // default behavior for handling a menu item
    override fun handleMenuItem(ctx: Context, menu: MenuItem?) : Boolean {
        val type = menu?.type
        if (menu == null || type == null) {
            Timber.tag(LOG_TAG)
            Timber.e("Null MenuItem or MenuType.")
            return false
        }
        else {
            when (type) {
                MenuType.search -> {
                    Navigator.startSearchActivity(ctx, menu.text!!, menu.ad_tag!!)
                }
                MenuType.feed -> {

                    // Only the comparison uses a lowercased endpoint, with the default locale. For
                    // example, "Weather" opens the weather screen, while an unknown endpoint such
                    // as "Sports" is passed unchanged to the generic feed screen.
                    when (menu.endpoint?.lowercase(Locale.getDefault())) {
                        null -> {
                            Timber.tag(LOG_TAG)
                            Timber.w("COID-based feeds not yet supported")
                            return false
                        }
                        "main" -> {
                            Navigator.startMainActivity(ctx)
                        }
                        "weather" -> {
                            Navigator.startWeatherActivity(ctx, menu.ad_tag)
                        }
                        "saved" -> {
                            Navigator.startSavedFeedActivity(ctx, menu.ad_tag)
                        }
                        else -> {
                            Navigator.startFeedActivity(ctx, menu.endpoint, menu.ad_tag)
                        }
                    }
                }
                MenuType.settings -> {
                    Navigator.startSettingsActivity(ctx)
                }
                MenuType.alerts -> {
                    Navigator.startWeatherAlertsActivity(ctx, menu.text!!, menu.ad_tag!!)
                }
                MenuType.closings -> {
                    Navigator.startClosingsActivity(ctx, menu.text!!, menu.ad_tag!!)
                }
                MenuType.content -> {
                    Navigator.startArticleDetailActivity(ctx, menu.coid)
                }
                MenuType.alerts_custom -> {
                    Navigator.startPushCustomizeActivity(ctx, menu.ad_tag!!)
                }
                MenuType.ccpa -> {
                    Navigator.launchBrowser(ctx, menu.endpoint)
                }
                // The item's deeplink decides whether to add location. An endpoint with a
                // native/weather/radar deeplink gets lat/lng appended. Otherwise the endpoint is
                // used as is, and a missing deeplink parses as an empty URI that never matches.
                MenuType.webview -> {
                    val endpoint = menu.endpoint
                    val deeplink = menu.deeplink
                    val deeplinkUri = Uri.parse(deeplink?:"")
                    val url = if (isRadarDeeplink(deeplinkUri) && endpoint != null) {
                        getRadarGeoLink(endpoint)
                    } else endpoint

                    Navigator.startWebViewActivity(ctx, menu.text, HtvWebViewActivity.Type.URL, url, menu.ad_tag)
                }
            }
        }
        return true
    }

    // default behavior (unhandled)
    private fun handleContentAppLinks(activity: Activity, uri: Uri?, appConfig: AppConfig)
    {
        // A null URI returns without starting any screen, unlike the other fallbacks, which open
        // the main feed.
        uri ?: return

        val coid = uri.getCoidFromUriLastPath()
        val url = uri.toString()

        var launched = false
        // Article detail opens only when all three checks pass: the coid from the last path
        // segment is positive, it differs from the configured homescreen coid, and the URL
        // contains "article" (case-sensitive). Any failed check falls through to the main feed.
        if (url.isNotEmpty() && coid > 0) {
            if (coid != appConfig.push_homescreen_coid)
            {
                // do not let homescreen link go here
                if (url.contains("article") )
                {
                    // launch content detail
                    Navigator.startArticleDetailActivity(activity, coid)
                    launched = true
                }
            }
        }
        if (!launched) {
            Navigator.startMainActivity(activity)
        }
    }

    // Handle deeplinks formatted like /content/<type>/<coid>
    private fun handleContentDeeplink(activity: Activity, uri: Uri)
    {
        // Segment 1 is the content type and the last path segment is the coid. For example, a path
        // of content, Video, 123 lowercases the type to "video", which is in the set, so article
        // detail opens for coid 123. An unknown type or a coid of 0 opens the main feed.
        val type = uri.getDeeplinkSegmentByIndex(1)
        val coid = uri.getCoidFromUriLastPath()
        var launched = false
        // Config is read again here rather than passed in. A null config now sends the user to the
        // main feed.
        val config = getAppConfig()
        // do not let homescreen link go here
        if (type.isNotEmpty() && coid > 0 && config != null && coid != config.push_homescreen_coid)
        {
            val supportedContentTypes = setOf( "article", "listicle", "gallery", "video", "livevideo")

            if ( supportedContentTypes.contains(type.lowercase(Locale.getDefault())) )
            {
                // launch content detail
                Navigator.startArticleDetailActivity(activity, coid)
                launched = true
            }
        }

        if (!launched) {
            Navigator.startMainActivity(activity)
        }
    }

    private fun askForLocationPermissionsAfterDelay() : Job
    {
        // After the 500 ms delay, the foreground state and active activity are read at that
        // moment. The prompt then runs on the main dispatcher because it starts an activity or
        // shows a dialog. If the app is not in the foreground, nothing happens.
        return GlobalScope.launch {
            delay(500)
            val activeActivity = Foreground.activeActivity
            if (Foreground.isForeground && (activeActivity != null)) {

                withContext(Dispatchers.Main) {
                    askForLocationPermissions(activeActivity)
                }
            }
        }
    }

    /** Already granted: says so; else the location disclaimer, which asks for the permission. */
    private fun askForLocationPermissions(activeActivity: HTVActivity) {
        if (activeActivity.hasLocationPermissions()) showAlreadyGotPermissionDialog(activeActivity)
        else activeActivity.startActivityForResult(Intent(activeActivity, LocationDisclaimerActivity::class.java)
            .putExtra("permission_request_reason", 47).putExtra("need_bg_permission", false), 47)
    }

    /**
     * A cancelable informational dialog whose only button dismisses it; no permission state
     * changes.
     */
    fun showAlreadyGotPermissionDialog(activeActivity: HTVActivity)
    {
        AlertDialog.Builder(activeActivity)
            .setTitle(R.string.has_permission_dialog_title)
            .setMessage(R.string.has_permission_dialog_text)
            .setCancelable(true)
            .setPositiveButton(R.string.okay) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

}
