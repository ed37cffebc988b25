/*
 * Drives SettingsActivity against the config that the content server returns. Each test waits for
 * the config job, then builds a fresh activity. The tests cover the links and switches on the
 * screen, the toast shown when no email app or no address is available, and a hidden developer
 * switch: tapping the version views eight times in a row moves the API mode one step.
 * SharedPrefsUtils holds the mode and feature domain, and ShadowToast and ShadowDialog show what
 * the screen reported.
 */
package com.torneren.android.app.activity.settings

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.braze.Braze
import com.torneren.android.app.R
import com.torneren.android.app.TestServers
import com.torneren.android.app.activity.settings.push.PushSettingsActivity
import com.torneren.android.app.application.Application
import com.torneren.android.app.df_onboarding.ui.DialogFlowTestActivity
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * A static JUnit 4 hook, run once before the tests of this class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = TestServers.startAll()
    }

    private val app get() = RuntimeEnvironment.getApplication() as Application
    /**
     * The controller is kept so that a test can drive lifecycle steps such as pause and resume.
     */
    private lateinit var controller: ActivityController<SettingsActivity>
    private val activity get() = controller.get()

    /**
     * Runs before each test, so every test starts from a new activity built on a loaded config.
     */
    @Before
    fun start() {
        runBlocking { app.appConfigJob.join() }
        controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The type is inferred at the call site; a wrong type parameter fails with ClassCastException
     * when the value is used.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Each call removes the intent it returns. When nothing was started, the null fails the
     * non-null return type at once.
     */
    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun screenShowsItsSettingsAndOpensEachTarget() {
        assertEquals("5.6.46", view<TextView>(R.id.versionValueTv).text.toString())
        val call = view<Button>(R.id.callStationBt)
        assertEquals(View.VISIBLE, call.visibility)
        assertEquals("Call the station: 555-0100", call.text.toString())
        assertEquals(View.VISIBLE, view<TextView>(R.id.ccpaTv).visibility)

        // Autoplay starts on, and one click turns off both autoplay and the autoplay modal flag in
        // the Koin-held settings.
        val autoplay = view<androidx.appcompat.widget.SwitchCompat>(R.id.autoplaySwitch)
        assertTrue(autoplay.isChecked)
        autoplay.performClick()
        val settings = GlobalContext.get().get<ArticleDetailSettings>()
        assertFalse(settings.isAutoplayVideoEnabled)
        assertFalse(settings.shouldDisplayAutoplayVideosModal)

        view<View>(R.id.privacyTv).performClick()
        assertEquals(Uri.parse("http://127.0.0.1/privacy"), nextStarted().data)
        view<View>(R.id.ccpaTv).performClick()
        assertEquals("http://127.0.0.1/ccpa?coreappand=" + Braze.getInstance(app).deviceId, nextStarted().data.toString())
        call.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        nextStarted().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:555-0100", it.data.toString()) }

        view<View>(R.id.sendBugsBt).performClick()
        // With no app that handles a mailto send, the bug-report button only shows a toast.
        assertEquals(app.getString(R.string.settings_no_email_app), ShadowToast.getTextOfLatestToast())
        // This registers a mail app whose filter handles SENDTO with the mailto scheme in the
        // DEFAULT category, so the second click finds a handler.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("mail.app", "mail.app.Compose"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("mail.app", "mail.app.Compose"),
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
        view<View>(R.id.sendBugsBt).performClick()
        nextStarted().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            // The recipient is the first entry of the EXTRA_EMAIL array.
            assertEquals("feedback@example.com", it.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App Version: 5.6.46"))
        }

        view<View>(R.id.configPushBt).performClick()
        assertEquals(PushSettingsActivity::class.java.name, nextStarted().component?.className)
        // A long press on the version value opens the DialogFlow test screen.
        view<View>(R.id.versionValueTv).performLongClick()
        assertEquals(DialogFlowTestActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun newsTipWithoutAnAddressToastsAndOpensNothing() {
        // Without a news-tip address in the config, the tip button toasts and starts nothing.
        app.appConfig = app.appConfig!!.copy(email_newstip = null)
        view<View>(R.id.sendTipsBt).performClick()
        assertEquals(app.getString(R.string.settings_no_email_address), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Alternates the two version views, with even i on the label: three taps go label, value,
     * label. Both views add to the same count.
     */
    private fun tapVersion(times: Int) = repeat(times) { i ->
        view<View>(if (i % 2 == 0) R.id.versionLabelTv else R.id.versionValueTv).performClick()
    }

    /**
     * Null while the server row is hidden, which the later checks show happens in prod mode.
     */
    private fun serverLabel(): String? =
        view<TextView>(R.id.serverValueTv).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * Only the most recent dialog counts, and only while it is showing.
     */
    private fun featureDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun everyEighthVersionTapMovesTheApiModeOneStep() {
        assertNull(serverLabel())
        // Seven taps leave the mode unchanged.
        tapVersion(7)
        assertEquals("prod", SharedPrefsUtils.getApiMode())
        // Clearing the config lets the test confirm it is loaded again after the switch.
        app.appConfig = null
        tapVersion(1)
        assertEquals("stage", SharedPrefsUtils.getApiMode())
        // The new mode's app config is loaded.
        runBlocking { app.appConfigJob.join() }
        assertNotNull(app.appConfig)
        assertEquals("stage", serverLabel())
        assertEquals("Enabled stage mode.", ShadowToast.getTextOfLatestToast())

        tapVersion(8)
        assertEquals("qa", serverLabel())
        // Eight more taps from qa do not move the mode; they open the domain dialog instead.
        tapVersion(8)
        // qa goes to feature only through the domain dialog.
        assertEquals("qa", SharedPrefsUtils.getApiMode())
        val dialog = featureDialog()!!
        // The dialog starts with the default URL from the app's strings.
        assertEquals(app.getString(R.string.text_feature_url), dialog.findViewById<EditText>(R.id.feature_url).text.toString())
        dialog.findViewById<EditText>(R.id.feature_url).setText("127.0.0.1:1")
        dialog.findViewById<View>(R.id.feature_okay_button).performClick()
        assertEquals("feature", serverLabel())
        assertEquals("127.0.0.1:1", SharedPrefsUtils.getFeatureDomain())
        assertEquals("Enabled feature mode.", ShadowToast.getTextOfLatestToast())

        // In feature mode a long press on the server label edits the domain.
        view<View>(R.id.serverValueTv).performLongClick()
        featureDialog()!!.findViewById<EditText>(R.id.feature_url).let { assertEquals("127.0.0.1:1", it.text.toString()) }
        // Cancel closes the dialog and leaves feature mode and its domain as they were.
        featureDialog()!!.findViewById<View>(R.id.feature_cancel_button).performClick()

        // From feature, eight taps wrap around to prod, where the server label is hidden again.
        tapVersion(8)
        assertEquals("prod", SharedPrefsUtils.getApiMode())
        assertNull(serverLabel())
    }

    @Test
    fun partialTapsDoNotCarryOverARestartAndAnUnknownModeFallsBackToProd() {
        SharedPrefsUtils.setApiMode("bogus")
        tapVersion(5)
        // A restart clears the partial count. Without it, the 5 taps and the 3 taps would add up
        // to 8 and switch the mode.
        controller.pause().stop().start().resume()
        tapVersion(3)
        assertEquals("bogus", SharedPrefsUtils.getApiMode())
        // The 3 taps and these 5 make 8. The unknown mode "bogus" then moves to prod.
        tapVersion(5)
        assertEquals("prod", SharedPrefsUtils.getApiMode())
        assertEquals("Enabled prod mode.", ShadowToast.getTextOfLatestToast())
        // Outside feature mode the long press on the server label opens nothing.
        view<View>(R.id.serverValueTv).performLongClick()
        assertNull(featureDialog())
    }
}
