/*
 * Robolectric tests for the severe weather alerts screen. Each test flips switches and fills zip
 * boxes, presses save and reads the toast that answers. It then fetches the alert registrations
 * from the test content server and keeps only those carrying this device's Braze id. Starting the
 * activity a second time checks what the first run stored.
 */
package com.torneren.android.app.feature_severe_weather

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.braze.Braze
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SevereWeatherAlertsActivityTest {
    /**
     * BeforeClass on a JvmStatic companion function runs once per class, so the test servers are
     * up before the first test and are shared by every test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    /**
     * This is a getter, so the current application is read on each use rather than captured when
     * the test instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper then
     * runs the work those steps posted, so the switches and zip boxes show their stored state
     * before the test reads them.
     */
    private fun start(): SevereWeatherAlertsActivity {
        val activity = Robolectric.buildActivity(SevereWeatherAlertsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun SevereWeatherAlertsActivity.zip(id: Int): EditText = findViewById(id)
    private fun SevereWeatherAlertsActivity.switch(id: Int): SwitchCompat = findViewById(id)

    /**
     * The toast is reset first so a toast left by an earlier save can't be returned. The loop then
     * idles and polls up to 50 times with 100 ms sleeps, about 5 s in all, and returns the first
     * toast text it finds. If no toast appears, it fails with "no answer".
     */
    private fun saveAndWait(activity: SevereWeatherAlertsActivity): String {
        ShadowToast.reset()
        activity.findViewById<android.view.View>(R.id.saveBt).performClick()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(100)
        }
        error("no answer")
    }

    /**
     * The raw response is cut at each "}," and only the chunks containing this device's id are
     * kept. With no match, joinToString of the empty list gives "", which the later
     * assertEquals("") checks rely on.
     */
    private fun registrations(): String =
        URL("http://${TestServers.contentApiHost}/prod/twc/alerts").readText()
            .split("},").filter { Braze.getInstance(app).deviceId in it }.joinToString()

    @Test
    fun savesFollowMeZipCodesAndTheStormRegistration() {
        // Granting the fine location permission and simulating a fix at 39.1/-94.5 gives the
        // follow-me and storm alerts coordinates. That is why the registration is expected to
        // carry "lat":39.1.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.1; longitude = -94.5; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .simulateLocation(location)

        var activity = start()
        activity.switch(R.id.followMeSwitch).performClick()
        activity.switch(R.id.stormapproaching_Switch).performClick()
        // Box 1 and box 3 are filled and box 2 is left empty. After the restart the saved codes
        // come back packed into boxes 1 and 2 in order, with box 3 empty.
        activity.zip(R.id.zipBox1).setText("64105")
        activity.zip(R.id.zipBox3).setText("66101")
        assertEquals(app.getString(R.string.severe_weather_saved), saveAndWait(activity))
        // The full registrations text is passed as the assertion message, so a failure shows what
        // the server actually holds.
        assertTrue(registrations(), registrations().contains("\"product\":\"storm-approaching\",\"lat\":39.1"))
        assertFalse(registrations().contains("lightning"))

        activity = start()
        assertTrue(activity.switch(R.id.followMeSwitch).isChecked)
        assertTrue(activity.switch(R.id.stormapproaching_Switch).isChecked)
        assertFalse(activity.switch(R.id.lightningnearby_switch).isChecked)
        assertEquals(listOf("64105", "66101", ""), listOf(R.id.zipBox1, R.id.zipBox2, R.id.zipBox3).map { activity.zip(it).text.toString() })

        // Clicking the checked storm switch turns it off. Saving again must remove the only
        // registration for this device, leaving an empty result.
        activity.switch(R.id.stormapproaching_Switch).performClick()
        assertEquals(app.getString(R.string.severe_weather_saved), saveAndWait(activity))
        assertEquals("", registrations())
    }

    /**
     * No location permission is granted here. Saving with lightning on must toast "not
     * registered", flip the switch back, register nothing, and still store the zip code, which
     * returns in box 1 even though it was typed into box 2.
     */
    @Test
    fun withoutLocationTheLightningAlertIsNotRegisteredAndItsSwitchGoesBack() {
        val activity = start()
        activity.switch(R.id.lightningnearby_switch).performClick()
        activity.zip(R.id.zipBox2).setText("64105")
        assertEquals(app.getString(R.string.severe_weather_not_registered), saveAndWait(activity))
        assertFalse(activity.switch(R.id.lightningnearby_switch).isChecked)
        assertEquals("", registrations())
        assertEquals("64105", start().zip(R.id.zipBox1).text.toString())
    }
}
