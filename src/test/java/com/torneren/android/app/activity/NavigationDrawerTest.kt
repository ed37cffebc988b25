/*
 * Exercises the main screen's navigation drawer, built from the menu in the app config that the
 * content server returns. Each test waits for the config job, builds MainActivity and calls
 * settle, so that the drawer's open or close motion runs to its end before anything is checked.
 * Rows are looked up by the text of their title view among the list's currently attached children,
 * so a sub-item of a collapsed section reads as absent. tap clicks a row's title, which starts an
 * activity, while toggle clicks the expand control, which only changes which sub-items are listed.
 * describe flattens a started intent so it can be compared as one string.
 */
package com.torneren.android.app.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.braze.Braze
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.application.Application
import com.torneren.android.app.feed.closings.ClosingsActivity
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.section.SectionFeedActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen's navigation drawer of the config menu (the content server's). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class NavigationDrawerTest {
    /**
     * A static JUnit 4 hook, run once before any test in the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    /**
     * Cast to the app's own Application to reach appConfigJob and appConfig.
     */
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Set by startMain. drawerList, settle and the row helpers read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    /**
     * A getter, so after a second startMain it reads the new activity's list rather than the old
     * one.
     */
    private val drawerList get() = main.findViewById<ExpandableListView>(R.id.drawerList)

    private fun startMain(): MainActivity {
        // Waiting on the config job first means MainActivity builds its drawer from a loaded menu.
        runBlocking { app.appConfigJob.join() }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return main
    }

    /** Runs the looper and draws the window, which drives the drawer's slide. */
    private fun settle() = repeat(10) {
        // Ten rounds of 100 ms give the drawer one second of looper time in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        main.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Only the rows currently laid out count, so a row scrolled out of the list's height is
     * missed, just like a collapsed sub-item.
     */
    private fun rows() = (0 until drawerList.childCount).map { drawerList.getChildAt(it) }

    /** The drawer's row of the menu item [text] (a section or a sub-item), if shown. */
    private fun row(text: String): View? = rows().firstOrNull { it.findViewById<TextView?>(R.id.drawerItemTitleBt)?.text == text }

    /**
     * The !! throws when no row shows that text.
     */
    private fun tap(text: String) = row(text)!!.findViewById<View>(R.id.drawerItemTitleBt).performClick()

    private fun toggle(text: String) {
        row(text)!!.findViewById<View>(R.id.expandIconsContainer).performClick()
        settle()
    }

    /**
     * Class name, then the extras sorted by key as k=v pairs joined by commas. For example, extras
     * title=Closings and adTag=weather/closings give "…ClosingsActivity
     * adTag=weather/closings,title=Closings". It throws if the intent has no component or no
     * extras.
     */
    private fun Intent.describe() = component!!.className + " " + extras!!.keySet().sorted().joinToString(",") { "$it=${extras!!.get(it)}" }

    @Test
    fun aNewUserOpensTheDrawerExpandsASectionAndTapsASubItem() {
        startMain()
        val drawerLayout = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // The menu button is found by its content description; single fails unless exactly one
        // view matches.
        val hamburger = ArrayList<View>().also { main.appbar!!.root.findViewsWithText(it, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        hamburger.performClick()
        settle()
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
        // Before Weather is expanded, its sub-item is not among the rows.
        assertNull(row("Closings"))
        toggle("Weather")
        tap("Closings")
        // nextStartedActivity removes the intent it returns, so later reads see only newer starts.
        assertEquals("${ClosingsActivity::class.java.name} adTag=weather/closings,title=Closings", shadowOf(main).nextStartedActivity.describe())
        settle()
        // Only after the next settle has the drawer finished closing.
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun sectionsShowTheIconOfTheirEndpointAndOnlySectionsWithSubItemsHaveAToggle() {
        startMain()
        // A null icon means the section has no glyph: its icon view is INVISIBLE rather than GONE.
        val icons = mapOf("Home" to R.string.icon_home, "Search" to R.string.icon_search, "Saved" to R.string.icon_star,
            "Alerts" to R.string.icon_exclamation_triangle, "News" to null, "Settings" to null)
        icons.forEach { (text, icon) ->
            val iconView = row(text)!!.findViewById<TextView>(R.id.drawerGroupIcon)
            // The row text serves as the assertion message, naming the section that failed.
            if (icon == null) assertEquals(text, View.INVISIBLE, iconView.visibility)
            else assertEquals(text, main.getString(icon), iconView.text)
        }
        // Maps each section to whether its expand control is visible.
        val toggles = listOf("Home", "News", "Weather", "Utility Map").associateWith {
            row(it)!!.findViewById<View>(R.id.expandIconsContainer).visibility == View.VISIBLE
        }
        assertEquals(mapOf("Home" to false, "News" to true, "Weather" to true, "Utility Map" to false), toggles)
    }

    @Test
    fun theToggleExpandsAndCollapsesItsSectionAndTellsItsStateWhileATitleTapOpensTheSection() {
        startMain()
        // Sums up the News row's content description, which of its two images shows, and whether
        // its sub-item "Local News" is listed.
        fun state(): String {
            val news = row("News")!!
            val expand = news.findViewById<View>(R.id.drawerGroupExpandImg).visibility == View.VISIBLE
            val collapse = news.findViewById<View>(R.id.drawerGroupCollapseImg).visibility == View.VISIBLE
            return "${news.contentDescription} expand=$expand collapse=$collapse sub=${row("Local News") != null}"
        }
        assertEquals("News, collapsed. Double tap to expand. expand=true collapse=false sub=false", state())
        toggle("News")
        assertEquals("News, expanded. Double tap to collapse. expand=false collapse=true sub=true", state())
        assertNotNull(row("Top Story"))
        toggle("News")
        assertEquals("News, collapsed. Double tap to expand. expand=true collapse=false sub=false", state())
        // A title tap on a section that has sub-items opens the section's feed instead of
        // expanding it.
        tap("News")
        assertEquals("${SectionFeedActivity::class.java.name} adTag=news,endpoint=news", shadowOf(main).nextStartedActivity.describe())
        settle()
        // Opening the section leaves it collapsed.
        assertNull(row("Local News"))
    }

    @Test
    fun theCcpaRowOpensTheBrowserWithTheBrazeDeviceIdWhenTheConfigAsksForIt() {
        startMain()
        // The CCPA row is the one row holding ccpaLinkTextTv; single fails on zero or several
        // matches.
        val ccpa = rows().single { it.findViewById<TextView?>(R.id.ccpaLinkTextTv) != null }
        assertEquals("Do Not Sell or Share My Personal Information", ccpa.findViewById<TextView>(R.id.ccpaLinkTextTv).text)
        ccpa.performClick()
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The Braze device id is appended to the configured link as a query value.
        assertEquals("http://127.0.0.1/ccpa?coreappand=" + Braze.getInstance(app).deviceId, browser.dataString)

        // With ccpa_nav off, a freshly started MainActivity still has rows but no footer, which
        // shows that the CCPA row is added as a footer view.
        app.appConfig = app.appConfig!!.copy(ccpa_nav = false)
        startMain()
        assertTrue(rows().isNotEmpty())
        assertEquals(0, drawerList.footerViewsCount)
    }
}
