/*
 * Starts the app's screens through a private helper that builds an explicit intent, copies only
 * non-null extras, and adds the new-task flag when the context is not an activity. The utility map
 * and interactive radar are driven by the config. They look up a menu item whose deeplink ends
 * with a fixed suffix, then open its endpoint in the web view screen with the item's title and ad
 * tag. The extra keys are shared constants that the started screens read back, as
 * FullScreenVideoActivity does with EXTRA_CONTENT.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.unit.WeatherUnit
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.app.activity.settings.SettingsActivity
import com.torneren.android.app.activity.settings.push.PushCustomizationsActivity
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.feed.alerts.WeatherAlertsActivity
import com.torneren.android.app.feed.author.AuthorFeedActivity
import com.torneren.android.app.feed.closings.ClosingsActivity
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.saved.SavedFeedActivity
import com.torneren.android.app.feed.section.SectionFeedActivity
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.app.gallery.BrowseGalleryActivity
import com.torneren.android.app.search.SearchActivity
import com.torneren.android.app.utils.kotlinextensions.addGETParam
import com.torneren.android.app.video.FullScreenVideoActivity
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

/** Opens the app's screens, the browser, the dialer and the system settings. */
object Navigator : INavigator {
    /**
     * Each key must match what the started screen reads; changing a value here cuts that link.
     */
    const val EXTRA_TITLE = "title"
    const val EXTRA_AD_TAG = "adTag"
    const val EXTRA_ENDPOINT = "endpoint"
    const val EXTRA_COID = "coid"
    const val EXTRA_URL = "url"
    const val EXTRA_TYPE = "type"
    const val EXTRA_AUTHOR_UUID = "authorUuid"
    const val EXTRA_CONTENT = "content"
    const val EXTRA_GALLERY = "serializableGallery"
    /**
     * These suffixes are compared against lowercased menu deeplinks, so they must stay lowercase
     * or they never match.
     */
    private const val RADAR_DEEPLINK = "native/weather/radar"
    private const val UTILITY_MAP_DEEPLINK = "native/content-map"

    /** Starts [target] with the non-null [extras]; in a new task when not started from a screen. */
    private fun Context.open(target: Class<out Activity>, vararg extras: Pair<String, Any?>, flags: Int = 0) {
        // Null values are dropped so the target sees the extra as absent, not present with null.
        // bundleOf throws on a value of a type a Bundle cannot hold.
        val intent = Intent(this, target).addFlags(flags)
            .putExtras(bundleOf(*extras.filter { it.second != null }.toTypedArray()))
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or the platform rejects it.
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * CLEAR_TOP returns to an existing main screen and finishes the screens above it, instead of
     * stacking another one.
     */
    fun startMainActivity(context: Context) = context.open(MainActivity::class.java, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * The type travels as its enum name, a string. Title, url and ad tag are left out when null.
     */
    fun startWebViewActivity(context: Context, title: String?, type: HtvWebViewActivity.Type, url: String?, adTag: String? = null) =
        context.open(HtvWebViewActivity::class.java, EXTRA_TITLE to title, EXTRA_TYPE to type.name, EXTRA_URL to url, EXTRA_AD_TAG to adTag)

    /** The menu item whose deeplink ends with [deeplink], as the config names it. */
    private fun findMenuItem(menu: List<MenuItem>?, deeplink: String): MenuItem? =
        MenuItemFinder.flatten(menu).firstOrNull { it.deeplink?.lowercase()?.endsWith(deeplink) == true }

    /**
     * Opens the configured endpoint as is. When no menu item matches, the title, url and ad tag
     * are all null.
     */
    fun startUtilityMapActivity(activity: Activity) {
        val item = findMenuItem(Application.INSTANCE.appConfig?.menu, UTILITY_MAP_DEEPLINK)
        startWebViewActivity(activity, item?.text, HtvWebViewActivity.Type.URL, item?.endpoint, item?.ad_tag)
    }

    override fun startUtilityMapActivity(context: Context, coid: Int) {
        val item = findMenuItem(Application.INSTANCE.appConfig?.menu, UTILITY_MAP_DEEPLINK)
        startWebViewActivity(context, item?.text, HtvWebViewActivity.Type.URL, item?.endpoint?.addGETParam("coid", coid.toString()), item?.ad_tag)
    }

    /**
     * lat and lng are appended only when both an endpoint and a location exist. Otherwise the bare
     * endpoint, or null, is passed.
     */
    fun startInteractiveRadar(activity: Activity, menu: List<MenuItem>?, location: Location?) {
        val item = findMenuItem(menu, RADAR_DEEPLINK)
        var url = item?.endpoint
        if (url != null && location != null) {
            url = url.addGETParam("lat", location.latitude.toString()).addGETParam("lng", location.longitude.toString())
        }
        startWebViewActivity(activity, item?.text, HtvWebViewActivity.Type.URL, url, item?.ad_tag)
    }

    /**
     * Uses the activity's app config menu and no location, so the radar opens without lat and lng.
     */
    fun startInteractiveRadarActivity(activity: HTVActivity, weatherUnit: WeatherUnit) =
        startInteractiveRadar(activity, activity.app.appConfig?.menu, null)

    fun startWeatherAlertsActivity(context: Context) = context.open(WeatherAlertsActivity::class.java)

    fun startWeatherAlertsActivity(context: Context, title: String, adTag: String) =
        context.open(WeatherAlertsActivity::class.java, EXTRA_TITLE to title, EXTRA_AD_TAG to adTag)

    fun startSearchActivity(context: Context, title: String, adTag: String) =
        context.open(SearchActivity::class.java, EXTRA_TITLE to title, EXTRA_AD_TAG to adTag)

    fun startWeatherActivity(context: Context, adTag: String? = null) =
        context.open(WeatherActivity::class.java, EXTRA_AD_TAG to adTag)

    fun startSavedFeedActivity(context: Context, adTag: String?) =
        context.open(SavedFeedActivity::class.java, EXTRA_AD_TAG to adTag)

    fun startFeedActivity(context: Context, endpoint: String, adTag: String?) =
        context.open(SectionFeedActivity::class.java, EXTRA_ENDPOINT to endpoint, EXTRA_AD_TAG to adTag)

    /**
     * Settings builds its own intent, so open's extra filtering and new-task handling do not apply
     * here.
     */
    fun startSettingsActivity(context: Context) = context.startActivity(SettingsActivity.createIntent(context))

    fun startClosingsActivity(context: Context) = context.open(ClosingsActivity::class.java)

    fun startClosingsActivity(context: Context, title: String, adTag: String) =
        context.open(ClosingsActivity::class.java, EXTRA_TITLE to title, EXTRA_AD_TAG to adTag)

    /**
     * The coid travels as an Int extra.
     */
    fun startArticleDetailActivity(context: Context, coid: Int) =
        context.open(ArticleDetailActivity::class.java, EXTRA_COID to coid)

    fun startPushCustomizeActivity(context: Context, adTag: String) =
        context.open(PushCustomizationsActivity::class.java, EXTRA_AD_TAG to adTag)

    /**
     * Null or blank urls are ignored. For a url no app can show, browse logs a warning and nothing
     * opens.
     */
    override fun launchBrowser(context: Context, url: String?) {
        if (!url.isNullOrBlank()) context.browse(url)
    }

    fun startSevereWeatherAlertsActivity(context: Context) = context.open(SevereWeatherAlertsActivity::class.java)

    /** Opens the story of a feed tile: a gallery or article by its coid. */
    fun <T : HTVActivity> startBrowseDetailActivity(activity: T, media: MediaStub) =
        startArticleDetailActivity(activity, media.coid)

    /**
     * The whole content goes as one extra. FullScreenVideoActivity reads it back and closes when
     * it is missing or has no stream.
     */
    fun startFullScreenVideo(activity: HTVActivity, content: DetailContent) =
        activity.open(FullScreenVideoActivity::class.java, EXTRA_CONTENT to content)

    /**
     * The gallery travels under the serializableGallery key.
     */
    override fun startBrowseGalleryActivity(context: Context, gallery: Gallery) =
        context.open(BrowseGalleryActivity::class.java, EXTRA_GALLERY to gallery)

    override fun startAuthorDetailActivity(context: Context, uuid: String) =
        context.open(AuthorFeedActivity::class.java, EXTRA_AUTHOR_UUID to uuid)

    /**
     * ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
     */
    override fun openPhoneDialer(context: Context, phoneNumber: String) =
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    /**
     * The package uri selects this app's details page. NEW_TASK is added even when the context is
     * an activity.
     */
    fun openAppSystemSettings(context: Context) =
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     * A null activity does nothing.
     */
    fun closeApplication(activity: Activity?) {
        activity?.finishAffinity()
    }
}
