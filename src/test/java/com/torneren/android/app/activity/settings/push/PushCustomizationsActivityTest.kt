/*
 * Checks the push-alert customization list and the store of subscriptions behind it. Each test
 * waits for the config job, then starts PushCustomizationsActivity, optionally with an "adTag"
 * extra that sets the screen's ad category. The list is built from the config's alerts_standard
 * items: weather rows come first, then standard ones, and other kinds are left out.
 * UserPushSubscriptions keeps one choice per item and derives its list from the current config, so
 * a switch set on one activity instance is seen by the next one.
 */
package com.torneren.android.app.activity.settings.push

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.elnefen.magnumapi.network.model.config.AlertsStandardItem
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.application.Application
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptions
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushCustomizationsActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    private val app get() = RuntimeEnvironment.getApplication() as Application

    /**
     * Each test needs a loaded config, because both the list and the store read alerts_standard.
     */
    @Before
    fun waitForConfig() = runBlocking { app.appConfigJob.join() }

    /**
     * A null adTag still puts the extra, with a null value, which gives the default ad category
     * below.
     */
    private fun start(adTag: String? = null): PushCustomizationsActivity {
        val intent = Intent(app, PushCustomizationsActivity::class.java).putExtra("adTag", adTag)
        val activity = Robolectric.buildActivity(PushCustomizationsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun PushCustomizationsActivity.rows(): ListView = findViewById(R.id.alertsListview)

    @Test
    fun aSwitchKeepsItsSubscriptionAndTheWeatherRowOpensSevereWeather() {
        var activity = start()
        val list = activity.rows()
        // Without an adTag, the screen falls back to "utility/alerts".
        assertEquals("utility/alerts", activity.meta?.ad_cat)
        // Three rows: the weather row, which opens a screen, followed by two switch rows.
        assertEquals(3, list.childCount)
        assertEquals("Severe Weather", list.getChildAt(0).findViewById<TextView>(R.id.alertArrowTitleTv).text.toString())
        val breaking = list.getChildAt(1).findViewById<SwitchCompat>(R.id.alertSwitch)
        assertFalse(breaking.isChecked)
        // Turning on the second row's switch is kept beyond this activity.
        breaking.performClick()

        activity = start(adTag = "news/alerts")
        assertEquals("news/alerts", activity.meta?.ad_cat)
        // A new instance shows the second switch still on and the third still off.
        assertTrue(activity.rows().getChildAt(1).findViewById<SwitchCompat>(R.id.alertSwitch).isChecked)
        assertFalse(activity.rows().getChildAt(2).findViewById<SwitchCompat>(R.id.alertSwitch).isChecked)

        activity.rows().getChildAt(0).performClick()
        // The severe-weather screen is started through the application context, so the app's queue
        // holds the intent.
        assertEquals(SevereWeatherAlertsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun weatherRowsComeFirstThenStandardOnesAndOtherKindsAreLeftOut() {
        // From A, X(sports), W(weather), B, V(weather), the list shows W and V in config order,
        // then A and B, and drops X: "W", "V", "A", "B".
        app.appConfig = app.appConfig!!.copy(
            alerts_standard = listOf(
                AlertsStandardItem("a", "A", null, "standard"),
                AlertsStandardItem("x", "X", null, "sports"),
                AlertsStandardItem("w", "W", "d", "weather"),
                AlertsStandardItem("b", "B", null, "standard"),
                AlertsStandardItem("v", "V", null, "weather")
            )
        )
        val adapter = start().rows().adapter
        val names = (0 until adapter.count).map { (adapter.getItem(it) as PushSubscriptionItem).alertsStandardItem.name }
        assertEquals(listOf("W", "V", "A", "B"), names)
    }

    @Test
    fun subscriptionStoreKeepsEachChoiceByItsAlertKind() {
        val store = UserPushSubscriptions.getInstance()
        // Destructures the first two alert items of the config, which here has three.
        val (breaking, local) = app.appConfig!!.alerts_standard!!
        assertTrue(store.subscriptionsList.none { it.subscribed })
        store.updateAlertSubscription(app, local, true)
        // Only the second item's flag changes, so one subscribe affects exactly one entry.
        assertEquals(listOf(false, true, false), store.subscriptionsList.map { it.subscribed })
        store.updateAlertSubscription(app, local, false)
        store.updateAlertSubscription(app, breaking, true)
        assertEquals(listOf(true, false, false), store.subscriptionsList.map { it.subscribed })
        app.appConfig = null
        // Without a config, the store's list is empty, since it is derived from the config's
        // items.
        assertTrue(store.subscriptionsList.isEmpty())
    }
}
