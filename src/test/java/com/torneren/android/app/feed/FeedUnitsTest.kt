/*
 * Unit tests of the feed view holders' show/hide rules, each bound against a real WeatherActivity
 * context. Each test builds model objects directly, binds them into a view holder or adapter
 * created under a throwaway FrameLayout parent, and then inspects which views are visible and what
 * text they show. The app config is loaded before each test, because some rules read it.
 */
package com.torneren.android.app.feed

import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Branding
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.feed.FeedUnit
import com.elnefen.magnumapi.network.model.type.SectionStyle
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem
import com.elnefen.magnumapi.network.model.unit.WeatherUnit
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.application.Application
import com.torneren.android.app.feed.views.WeatherViewHolder
import com.torneren.android.app.feed.views.filmstrip.FilmstripAdapter
import com.torneren.android.app.feed.views.filmstrip.FilmstripItemViewHolder
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.app.viewholder.feed.weather.extendedcarousel.extended.ItemViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules by which the feed units show or hide their parts. */
@RunWith(RobolectricTestRunner::class)
class FeedUnitsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    /**
     * The activity is rebuilt before each test and serves as the context for every holder and
     * adapter.
     */
    private lateinit var activity: WeatherActivity
    /**
     * The parent is never attached to a window. It only gives the holders a ViewGroup to inflate
     * against.
     */
    private lateinit var parent: FrameLayout
    private val app get() = RuntimeEnvironment.getApplication() as Application

    @Before
    fun startScreen() {
        // Joining appConfigJob makes sure appConfig is set, which the copy() at the closings check
        // needs.
        runBlocking { app.appConfigJob.join() }
        activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        parent = FrameLayout(activity)
    }

    /**
     * When no holder is passed, a new one is created whose layout depends on whether the unit's
     * style is SectionStyle.weather. Passing a holder lets a test rebind the same views.
     */
    private fun bindWeather(unit: WeatherUnit, holder: WeatherViewHolder = WeatherViewHolder.create(parent, unit.style == SectionStyle.weather)) =
        holder.apply { setupView(unit, activity, 0, FeedListAdapter(activity), 0) }.itemView

    /**
     * Returns null when the view is hidden, so assertEquals(null, …) means "not shown".
     */
    private fun View.shownText(id: Int): String? = findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun weatherCardCountsShowOnlyWhenAboveZeroAndClosingsOnlyWhenEnabled() {
        val holder = WeatherViewHolder.create(parent, false)
        // An alert count of 0 hides the alerts text, while 3 closings show as "3 Closings".
        var card = bindWeather(WeatherUnit(alertCount = 0, closings = 3), holder)
        assertEquals(null, card.shownText(R.id.weatherAlertsCount))
        assertEquals("3 Closings", card.shownText(R.id.weatherClosingsCount))

        // Rebound with other counts, the holder hides the closings and drops their tap.
        card = bindWeather(WeatherUnit(alertCount = 1, closings = null), holder)
        assertEquals("1 Alerts", card.shownText(R.id.weatherAlertsCount))
        assertEquals(null, card.shownText(R.id.weatherClosingsCount))
        assertFalse(card.findViewById<View>(R.id.weatherClosingsCount).hasOnClickListeners())

        // With closings_enabled false in the config, even 3 closings stay hidden.
        app.appConfig = app.appConfig!!.copy(closings_enabled = false)
        assertEquals(null, bindWeather(WeatherUnit(closings = 3)).shownText(R.id.weatherClosingsCount))
    }

    @Test
    fun weatherCardFeatureAuthorSponsorAndStyles() {
        assertFalse(bindWeather(WeatherUnit(feature = null)).isShown(R.id.weatherFeature))
        // A title of a single space counts as no feature.
        assertFalse(bindWeather(WeatherUnit(feature = MediaStub(title = " "))).isShown(R.id.weatherFeature))

        var card = bindWeather(WeatherUnit(city = "Kansas City", temp = 72, feature = MediaStub(title = "Storms", branding = Branding("Sponsor"))))
        assertTrue(card.isShown(R.id.weatherFeature))
        assertFalse(card.isShown(R.id.authorInfo))
        assertEquals("Sponsor", card.shownText(R.id.weatherBrandingText))
        assertEquals("Kansas City", card.shownText(R.id.weatherLocation))
        // the ad stand-in never fills: the sponsor slot and its label stay hidden
        assertFalse(card.isShown(R.id.sponsorAdContainer) || card.isShown(R.id.sponsorText))
        // In "72°F" the index runs 7=0, 2=1, °=2, F=3. The one RelativeSizeSpan therefore starts
        // at 3 and covers the unit letter.
        val temp = card.findViewById<TextView>(R.id.forecastTemperature).text as Spanned
        assertEquals("72°F", temp.toString())
        assertEquals(3, temp.getSpanStart(temp.getSpans(0, temp.length, RelativeSizeSpan::class.java).single()))

        // The weather-style layout has no location line.
        card = bindWeather(WeatherUnit(style = SectionStyle.weather, feature = MediaStub(title = "Storms", author = Author(name = "Jane Doe"))))
        // The weather-style layout has no weatherLocation view at all, so findViewById returns
        // null. The author line reads "By Jane Doe", and without branding the branding text is
        // hidden.
        assertEquals(null, card.findViewById<View>(R.id.weatherLocation))
        assertEquals("By Jane Doe", card.shownText(R.id.authorNameTv))
        assertEquals(null, card.shownText(R.id.weatherBrandingText))
    }

    @Test
    fun filmstripShowsFourTilesUnlessScrollableAndBrandingOnlyWhenGiven() {
        val five = Array(5) { MediaStub(coid = it, title = "title $it", headline = "headline $it") }
        // With five tiles, a non-scrollable strip caps at 4, a scrollable one shows all 5, and a
        // list of 2 stays at 2.
        assertEquals(4, FilmstripAdapter(activity, five, 0, false).itemCount)
        assertEquals(5, FilmstripAdapter(activity, five, 0, true).itemCount)
        assertEquals(2, FilmstripAdapter(activity, five.copyOfRange(0, 2), 0, false).itemCount)

        val tile = FilmstripItemViewHolder.create(parent, 100)
        // The last argument picks the text: true shows the headline and false shows the title.
        // Branding text appears only when the stub carries a Branding.
        tile.setupView(activity, five[0], 0, true)
        assertEquals("headline 0", tile.itemView.shownText(R.id.filmstripTitleTv))
        assertEquals(null, tile.itemView.shownText(R.id.filmstripBrandingTv))
        tile.setupView(activity, five[1].copy(branding = Branding("Sponsored")), 0, false)
        assertEquals("title 1", tile.itemView.shownText(R.id.filmstripTitleTv))
        assertEquals("Sponsored", tile.itemView.shownText(R.id.filmstripBrandingTv))
    }

    @Test
    fun feedRowsAndForecastDay() {
        val adapter = FeedListAdapter(activity)
        // Three units give three rows. The unknown type still takes a row, and the stories unit
        // with two stubs counts as one row.
        adapter.setUnits(listOf(FeedUnit(type = "weather", weather = WeatherUnit()), FeedUnit(type = "unknown"),
            FeedUnit(type = "stories", stories = listOf(MediaStub(coid = 1), MediaStub(coid = 2)))))
        assertEquals(3, adapter.itemCount)

        val day = ItemViewHolder.create(parent)
        // Only the high is given, so low and precipitation show "--". Empty texts are filtered out
        // before comparing.
        day.setupView(WeatherExtendedCarouselExtendedItem(WeatherExtendedCarouselExtendedItem.WeekDayAlias.TOMORROW, temperatureHigh = 80))
        assertEquals(listOf("Tomorrow", "H", "80°", "L", "--", "Precip", "--"), day.itemView.texts().filter { it.isNotEmpty() })
    }
}
