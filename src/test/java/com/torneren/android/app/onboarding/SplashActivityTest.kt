/*
 * Drives a fresh install's splash screen against the local content server. The test taps through
 * the location step, the welcome page and the hand-off to the onboarding chat, then checks that a
 * second launch goes straight to the main screen. Both launches run in one test because
 * Robolectric resets app state between tests. Only within a single test does the later launch see
 * what the first run stored.
 */
package com.torneren.android.app.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.application.Application
import com.torneren.android.app.customview.walkthrough.NonSwipeableViewPager
import com.torneren.android.app.df_onboarding.findText
import com.torneren.android.app.df_onboarding.ui.OnboardingConversationActivity
import com.torneren.android.app.feed.main.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        /**
         * Sets the host properties before any activity is built, so the app's first requests reach
         * the local servers.
         */
        @JvmStatic @BeforeClass fun startServers() = TestServers.startAll()
    }

    @Test
    fun firstRunWalksThroughThePagesToTheChatAndLaterRunsOpenTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as Application
        // The splash is built only after the config fetch has finished, so it reads a loaded
        // config.
        runBlocking { app.appConfigJob.join() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pager = splash.findViewById<NonSwipeableViewPager>(R.id.welcomePager)
        val root = splash.window.decorView

        // Enable, then the user denies without a rationale: the walkthrough goes on and the app's settings open.
        root.findText("Enable location")!!.performClick()
        // Tapping Enable records this request in the activity's shadow. Its code and permission
        // list are then fed back as a result in which every permission is denied.
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // After a denial with no rationale, the pager moves on to page 1 and disclaimer version 2
        // is stored. The app-details settings screen is then started so the user can grant the
        // permission there.
        assertEquals(1, pager.currentItem)
        assertEquals(2, SharedPrefsUtils.prefs.getInt("accepted_location_disclaimer_version", 0))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).nextStartedActivity.action)

        assertTrue(root.findText("Thanks for downloading!")!!.isShown)
        root.findText("OK")!!.performClick()
        // OK on the welcome page starts the chat with isInTestMode unset or false and finishes the
        // splash.
        val chat = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingConversationActivity::class.java.name, chat.component?.className)
        assertFalse(chat.getBooleanExtra("isInTestMode", false))
        assertTrue(splash.isFinishing)

        // The second launch sees the prefs written above and starts MainActivity instead of the
        // walkthrough.
        val laterRun = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(laterRun).nextStartedActivity.component?.className)
        assertTrue(laterRun.isFinishing)
    }
}
