/*
 * Tests how DeeplinkSolverImpl routes app links and menu items to screens, using the config that
 * the test content server gives the application. Each case hands a parsed link or a menu item to a
 * new solver bound to a bare activity. It then reads the next intent that activity started, and
 * describe flattens it into a class name plus sorted extras, so each expectation is one string.
 * The location link case runs on real time and the main looper, because its prompt comes after a
 * delay and appears in the screen in front. tearDown clears that screen so it does not reach later
 * cases.
 */
package com.torneren.android.app.application

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.elnefen.magnumapi.network.model.config.MenuType
import com.torneren.android.app.TestServers
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.utils.Foreground
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The routing rules of links, grouped by link kind, and of menu items; the config is the content server's. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkSolverImplTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    /**
     * The Robolectric application is the app's own Application class, and its start begins the
     * config fetch that setUp waits on.
     */
    private val app = RuntimeEnvironment.getApplication() as Application
    private lateinit var config: AppConfig
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Joining once the job has finished returns at once, so every case can wait the same way.
        // The !! then makes a failed config load fail setup rather than each assertion.
        runBlocking { app.appConfigJob.join() }
        config = app.appConfig!!
        // A plain platform Activity is the caller, and Robolectric records the intents it starts
        // instead of launching them.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        Foreground.activeActivity = null
    }

    /**
     * The config is given as a lambda, so a case can route against a changed copy, or null,
     * without touching the application's own config.
     */
    private fun solver(cfg: AppConfig? = config) = DeeplinkSolverImpl(FusedLocationApiHelper(app)) { cfg }

    /** The screen a link opens: its class's simple name and its extras. */
    private fun open(link: String?, cfg: AppConfig? = config): String {
        // A null link stays null through let, so the solver itself receives no Uri.
        solver(cfg).handleAppLink(activity, link?.let(Uri::parse), null)
        return describe(shadowOf(activity).nextStartedActivity)
    }

    /**
     * For example, an intent for ArticleDetailActivity with extra coid 123 becomes
     * "ArticleDetailActivity coid=123". An intent without a component, such as a VIEW intent,
     * falls back to its action and data.
     */
    private fun describe(intent: Intent?): String {
        intent ?: return "nothing"
        val extras = intent.extras?.let { e -> e.keySet().sorted().joinToString(",") { "$it=${e.get(it)}" } }.orEmpty()
        return (intent.component?.shortClassName?.substringAfterLast('.') ?: "${intent.action} ${intent.data}") +
            if (extras.isEmpty()) "" else " $extras"
    }

    @Test
    fun contentLinksOpenASupportedStoryElseTheMainScreen() {
        // The gallery and LiveVideo kinds open the story whose coid is the last segment. The
        // podcast kind and a non-numeric id fall back to the main screen.
        assertEquals("ArticleDetailActivity coid=123", open("kmbc://content/gallery/123"))
        assertEquals("ArticleDetailActivity coid=7", open("kmbc://content/LiveVideo/7"))
        assertEquals("MainActivity", open("kmbc://content/podcast/7"))
        assertEquals("MainActivity", open("kmbc://content/article/1000")) // the home-screen coid
        assertEquals("MainActivity", open("kmbc://content/article/latest"))
    }

    @Test
    fun nativeLinksOpenTheMenuItemWithThatDeeplinkOrTheUtilityMap() {
        // A native link opens the menu item whose deeplink matches it, with that item's title and
        // ad tag. The content-map link opens the utility map page instead.
        assertEquals("HtvWebViewActivity adTag=utility/map,title=Utility Map,type=URL,url=http://127.0.0.1/map", open("kmbc://native/content-map"))
        assertEquals("ClosingsActivity adTag=weather/closings,title=Closings", open("kmbc://native/Closings"))
        assertEquals("HtvWebViewActivity adTag=weather/radar,title=Interactive Radar,type=URL,url=http://127.0.0.1/radar",
            open("kmbc://native/weather/radar"))
        assertEquals("SectionFeedActivity adTag=news/local,endpoint=local-news", open("kmbc://native/local-news"))
        assertEquals("MainActivity", open("kmbc://native/no-such-item"))
        // the Do Not Sell item has no deeplink; an item without a type routes nowhere
        val untyped = config.copy(menu = listOf(MenuItem(text = "Odd", deeplink = "kmbc://native/odd")))
        assertEquals("MainActivity", open("kmbc://native/odd", untyped))
    }

    @Test
    fun otherLinksGoByTheirSegmentsElseToAnArticleByCoidElseTheMainScreen() {
        // Links that are neither content nor native are matched by their path segments, so a web
        // URL can reach the same radar page. An article segment followed by a number opens that
        // story, while other segment words fall back to the main screen.
        assertEquals("MainActivity", open("kmbc://mainfeed"))
        assertEquals("HtvWebViewActivity adTag=weather/radar,title=Interactive Radar,type=URL,url=http://127.0.0.1/radar",
            open("https://www.example.com/news/weather/radar"))
        assertEquals("WeatherAlertsActivity", open("kmbc://news/alerts"))
        assertEquals("ArticleDetailActivity coid=55", open("https://www.example.com/news/article/55"))
        assertEquals("MainActivity", open("https://www.example.com/news/story/55"))
        assertEquals("MainActivity", open("https://www.example.com/article/1000"))
        assertEquals("MainActivity", open(null))
        // With no config at all, even a valid content link goes to the main screen.
        assertEquals("MainActivity", open("kmbc://content/article/123", cfg = null))
    }

    @Test
    fun privacyAndTermsUrlsOpenInTheWebViewAndAConfigWithoutThemStillRoutes() {
        // Links matching the config's privacy or terms URL open in the web view with a fixed
        // title. Once those config fields are null, the same kind of link falls through to the
        // other rules.
        assertEquals("HtvWebViewActivity title=Privacy Policy,type=URL,url=HTTP://127.0.0.1/Privacy", open("HTTP://127.0.0.1/Privacy"))
        assertEquals("HtvWebViewActivity title=Terms of Use,type=URL,url=http://127.0.0.1/terms", open("http://127.0.0.1/terms"))
        val bare = config.copy(connect_privacy_url = null, connect_terms_url = null)
        assertEquals("ArticleDetailActivity coid=123", open("kmbc://content/article/123", bare))
        assertEquals("MainActivity", open("http://127.0.0.1/privacy", bare))
    }

    /**
     * The solver starts nothing from the calling activity. The loop gives the prompt 1.5 seconds
     * of real time while running the main looper. It then reports a showing dialog's message, else
     * the activity that host started for a result, else nothing.
     */
    private fun awaitLocationPrompt(host: MainActivity): String {
        solver().handleAppLink(activity, Uri.parse("kmbc://locationpermission"), null)
        assertEquals("nothing", describe(shadowOf(activity).nextStartedActivity))
        repeat(15) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
        if (dialog?.isShowing == true) return "dialog: " + dialog.findViewById<TextView>(android.R.id.message)!!.text
        val started = shadowOf(host).nextStartedActivityForResult ?: return "nothing"
        shadowOf(host).nextStartedActivity // the same start, in the other queue
        return describe(started.intent) + " requestCode=" + started.requestCode
    }

    @Test
    fun theLocationLinkPromptsInTheScreenInFrontAfterItsDelay() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without the location permission, the host is sent to the disclaimer with the request
        // code shown. Once the permission is granted, a dialog says so instead, and with no screen
        // in front nothing happens.
        assertEquals("LocationDisclaimerActivity need_bg_permission=false,permission_request_reason=47 requestCode=47", awaitLocationPrompt(host))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals("dialog: Location access is already allowed for this app.", awaitLocationPrompt(host))
        ShadowDialog.getLatestDialog().dismiss()
        Foreground.activeActivity = null // the app went to the background
        assertEquals("nothing", awaitLocationPrompt(host))
    }

    /**
     * The suffix tells a refused item apart from an item that was handled yet started nothing.
     */
    private fun menuItem(item: MenuItem): String {
        val handled = solver().handleMenuItem(activity, item)
        return describe(shadowOf(activity).nextStartedActivity) + if (handled) "" else " (not handled)"
    }

    @Test
    fun eachMenuTypeOpensItsScreenWithItsTitleAndAdTag() {
        // Every item gets text T and ad tag "tag"; the positional order is text, type, endpoint,
        // deeplink, ad tag and coid.
        fun item(type: MenuType?, endpoint: String? = null, coid: Int = 0) = MenuItem("T", type, endpoint, null, "tag", coid)
        assertEquals("SearchActivity adTag=tag,title=T", menuItem(item(MenuType.search, "search")))
        // Feed endpoints Main, weather and saved map to their own screens, and any other endpoint
        // opens a section feed. A feed item without an endpoint is refused.
        assertEquals("MainActivity", menuItem(item(MenuType.feed, "Main")))
        assertEquals("WeatherActivity adTag=tag", menuItem(item(MenuType.feed, "weather")))
        assertEquals("SavedFeedActivity adTag=tag", menuItem(item(MenuType.feed, "saved")))
        assertEquals("SectionFeedActivity adTag=tag,endpoint=Sports", menuItem(item(MenuType.feed, "Sports")))
        assertEquals("nothing (not handled)", menuItem(item(MenuType.feed)))
        assertEquals("SettingsActivity", menuItem(item(MenuType.settings)))
        assertEquals("WeatherAlertsActivity adTag=tag,title=T", menuItem(item(MenuType.alerts)))
        assertEquals("ClosingsActivity adTag=tag,title=T", menuItem(item(MenuType.closings)))
        assertEquals("ArticleDetailActivity coid=9", menuItem(item(MenuType.content, coid = 9)))
        assertEquals("PushCustomizationsActivity adTag=tag", menuItem(item(MenuType.alerts_custom)))
        // The ccpa type hands its endpoint to a VIEW intent rather than to one of the app's
        // screens.
        assertEquals("android.intent.action.VIEW http://127.0.0.1/ccpa", menuItem(item(MenuType.ccpa, "http://127.0.0.1/ccpa")))
        assertEquals("HtvWebViewActivity adTag=tag,title=T,type=URL,url=http://127.0.0.1/web", menuItem(item(MenuType.webview, "http://127.0.0.1/web")))
        // An item with no type is refused, and so is no item at all.
        assertEquals("nothing (not handled)", menuItem(item(null)))
        assertFalse(solver().handleMenuItem(activity, null))
    }

    @Test
    fun onlyTheRadarWebViewItemGetsTheCurrentLocation() {
        val radar = MenuItem("Radar", MenuType.webview, "http://127.0.0.1/radar", "kmbc://native/weather/radar", "r")
        val map = radar.copy(endpoint = "http://127.0.0.1/map", deeplink = "kmbc://native/content-map")
        assertTrue(menuItem(radar).endsWith("url=http://127.0.0.1/radar")) // no location known yet
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Granting the permission, enabling GPS and simulating a fix gives the helper a last
        // location. The radar URL then gains lat and lng parameters, here 40.5 and -74.25.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.5; longitude = -74.25 })
        assertTrue(menuItem(radar).endsWith("url=http://127.0.0.1/radar?lat=40.5&lng=-74.25"))
        assertTrue(menuItem(map).endsWith("url=http://127.0.0.1/map"))
        // Each menuItem call consumed its one started intent, so an empty queue shows that no
        // extra intent was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
