/*
 * Robolectric tests for the location disclaimer screen and for when the main screen opens it.
 * Permissions are granted or denied through the application shadow before launch, and the
 * need_bg_permission extra says whether background access is required. Together these decide which
 * fragment shows and what status text it reads. Acceptance is checked through the disclaimer
 * version stored in shared preferences.
 */
package com.torneren.android.app.locationdisclaimer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.application.Application
import com.torneren.android.app.df_onboarding.findText
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.onboarding.OnboardingLocationFragment
import com.torneren.android.app.onboarding.SplashActivity
import com.torneren.android.app.utils.location.LocationDisclaimerManager
import com.torneren.android.app.utils.SharedPrefsUtils
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LocationDisclaimerActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun startServers() = TestServers.startAll()
    }

    private val app = RuntimeEnvironment.getApplication() as Application

    /**
     * Permissions are granted before the activity is built, because the screen reads them during
     * setup. The controller is returned so a test can drive later lifecycle steps.
     */
    private fun launch(needBackground: Boolean, vararg granted: String): ActivityController<LocationDisclaimerActivity> {
        shadowOf(app).grantPermissions(*granted)
        val intent = Intent(app, LocationDisclaimerActivity::class.java).putExtra("need_bg_permission", needBackground)
        return Robolectric.buildActivity(LocationDisclaimerActivity::class.java, intent).setup()
    }

    private fun start(needBackground: Boolean = false, vararg granted: String) = launch(needBackground, *granted).get()

    @Test
    fun laterReturnsCanceledAndRecordsTheDisclaimerVersion() {
        // The config must be loaded, because the stored version, 2, is expected to come from it.
        runBlocking { app.appConfigJob.join() }
        val screen = start()
        // Back is swallowed, so only the buttons close the screen.
        screen.onBackPressed()
        assertFalse("back is ignored", screen.isFinishing)
        screen.window.decorView.findText("Maybe later")!!.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        // Even "Maybe later" stores the disclaimer version, 2.
        assertEquals(2, SharedPrefsUtils.prefs.getInt("accepted_location_disclaimer_version", 0))
    }

    @Test
    fun showsTheUpdatePageWhenThePermissionsSufficeWithTheirStatus() {
        val fine = Manifest.permission.ACCESS_FINE_LOCATION
        fun page(screen: LocationDisclaimerActivity) = screen.supportFragmentManager.findFragmentById(R.id.disclaimerRoot)
        fun status(screen: LocationDisclaimerActivity) = screen.findViewById<TextView>(R.id.locationUpdateStatusTV).text.toString()

        // With no permission, or with only fine location when background is needed, the onboarding
        // fragment shows. Fine location alone is enough for the update page when background is not
        // needed.
        assertTrue(page(start()) is OnboardingLocationFragment)
        assertTrue(page(start(needBackground = true, fine)) is OnboardingLocationFragment)
        val whileUsing = launch(needBackground = false, fine)
        assertTrue(page(whileUsing.get()) is LocationDisclaimerUpdateFragment)
        assertEquals("Current location access: Allow only while using the app", status(whileUsing.get()))
        // Taken back in the system settings, then back on the page.
        shadowOf(app).denyPermissions(fine)
        whileUsing.pause().resume()
        assertEquals("Current location access: Never (deny)", status(whileUsing.get()))
        val always = start(needBackground = true, fine, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals("Current location access: Allow all the time", status(always))

        // Agreeing on the update page returns RESULT_OK.
        always.window.decorView.findText("I agree")!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(always).resultCode)
    }

    @Test
    fun theMainScreenOpensTheUpdatePageOfANewerDisclaimerUntilItIsAccepted() {
        runBlocking { app.appConfigJob.join() }
        // Builds a fresh MainActivity and idles the looper. It then drains that activity's started
        // intents: generateSequence stops at the first null, and the helper looks for one aimed at
        // LocationDisclaimerActivity.
        fun mainOpensDisclaimer(): Boolean {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LocationDisclaimerActivity::class.java.name }
        }
        // Version 1 accepted, the config has 2.
        LocationDisclaimerManager.onUserAcceptedLocationDisclaimer(1)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Three conditions must all hold before the main screen opens the disclaimer: the
        // walkthrough done flag, fine location granted, and an accepted version below the
        // config's.
        assertFalse("first run, before the walkthrough", mainOpensDisclaimer())
        SharedPrefsUtils.prefs.edit().putBoolean(SplashActivity.PREF_WALKTHROUGH_DONE, true).apply()
        assertTrue(mainOpensDisclaimer())
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertFalse("location not allowed", mainOpensDisclaimer())

        // Agreeing stores version 2, so the main screen stops opening the disclaimer.
        start(false, Manifest.permission.ACCESS_FINE_LOCATION).window.decorView.findText("I agree")!!.performClick()
        assertEquals(2, SharedPrefsUtils.prefs.getInt("accepted_location_disclaimer_version", 0))
        assertFalse(mainOpensDisclaimer())
    }
}
