/*
 * Checks PushSettingsActivity's switches, its quiet-hours time-range picker and its dialog for
 * revoked notifications. Turning on the quiet-mode switch opens a TimeRangePickerDialog. Choosing
 * Set stores both times in QuietModePushSettings, read here through Koin, as HH:mm; choosing
 * Cancel leaves quiet mode as it was. The tests restart or recreate the activity to show that
 * choices persist and that a picker restored after rotation still works. Every action is followed
 * by a looper idle so that dialog and fragment work completes before the checks.
 */
package com.torneren.android.app.activity.settings.push

import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import com.braze.Braze
import com.torneren.android.app.R
import com.torneren.android.app.customview.TimeRangePickerDialog
import com.torneren.android.app.feature_severe_weather.PushRevokedDialog
import com.torneren.android.app.utils.QuietModePushSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PushSettingsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read from Koin on each access, so it reflects the latest saved values.
     */
    private val quietMode get() = GlobalContext.get().get<QuietModePushSettings>()

    private fun start(): PushSettingsActivity {
        val activity = Robolectric.buildActivity(PushSettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun PushSettingsActivity.switch(id: Int): SwitchCompat = findViewById(id)

    /** Turns quiet mode on and answers the picker with the given times, or cancels it. */
    private fun PushSettingsActivity.pickQuietHours(start: Pair<Int, Int>, end: Pair<Int, Int>, set: Boolean) {
        // Clicking the quiet-mode switch opens the picker rather than enabling quiet mode at once.
        switch(R.id.pushQuietModeSwitch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        answerPicker(start, end, set)
    }

    private fun PushSettingsActivity.answerPicker(start: Pair<Int, Int>, end: Pair<Int, Int>, set: Boolean) {
        // The cast throws when no fragment has the picker tag.
        val picker = supportFragmentManager.findFragmentByTag(TimeRangePickerDialog.TIME_PICKER_TAG) as TimeRangePickerDialog
        val view = picker.requireView()
        // Hours use the 24-hour range, so 21 to 15 means 21:15.
        view.findViewById<TimePicker>(R.id.startTimePicker).apply { hour = start.first; minute = start.second }
        view.findViewById<TimePicker>(R.id.endTimePicker).apply { hour = end.first; minute = end.second }
        view.findViewById<View>(if (set) R.id.bSetTimeRange else R.id.bCancelTimeRange).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun switchesAndQuietHoursAreKeptAndTheIdsShown() {
        var activity = start()
        assertTrue(activity.switch(R.id.pushEnabledSwitch).isChecked)
        activity.switch(R.id.pushSoundSwitch).performClick()
        activity.switch(R.id.pushVibrateSwitch).performClick()
        // Quiet hours from 21:15 to 6:45, confirmed with Set.
        activity.pickQuietHours(21 to 15, 6 to 45, set = true)
        assertTrue(activity.switch(R.id.pushQuietModeSwitch).isChecked)
        val values = activity.findViewById<TextView>(R.id.quietModeValues)
        assertEquals(View.VISIBLE, values.visibility)
        // The label shows the start as 9:15, so it renders 21:15 on a 12-hour clock.
        assertTrue(values.text.toString(), values.text.startsWith("9:15") && values.text.contains("6:45"))
        assertTrue(activity.findViewById<TextView>(R.id.brazeDeviceIdText).text.endsWith(Braze.getInstance(app).deviceId))
        assertEquals("", activity.findViewById<TextView>(R.id.firebaseInstanceIdText).text.toString())

        // A fresh activity reads the saved values: sound and vibrate stay off and quiet mode stays
        // on.
        activity = start()
        assertTrue(activity.switch(R.id.pushEnabledSwitch).isChecked)
        assertFalse(activity.switch(R.id.pushSoundSwitch).isChecked)
        assertFalse(activity.switch(R.id.pushVibrateSwitch).isChecked)
        assertTrue(activity.switch(R.id.pushQuietModeSwitch).isChecked)
        // Switching quiet mode off needs no picker and hides the time label.
        activity.switch(R.id.pushQuietModeSwitch).performClick()
        assertFalse(quietMode.isQuietModeEnabled)
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.quietModeValues).visibility)
    }

    @Test
    fun aPickerRestoredAfterARotationStillSetsQuietHours() {
        val controller = Robolectric.buildActivity(PushSettingsActivity::class.java).setup()
        controller.get().switch(R.id.pushQuietModeSwitch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate rebuilds the activity the way a rotation would; the open picker comes back as a
        // restored fragment.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val pickers = { controller.get().supportFragmentManager.fragments.filterIsInstance<TimeRangePickerDialog>() }
        assertEquals(1, pickers().size)
        controller.get().answerPicker(20 to 0, 6 to 0, set = true)
        // After Set, the restored picker is dismissed and the range it chose is stored.
        assertEquals(0, pickers().size)
        assertTrue(quietMode.isQuietModeEnabled)
        // Stored with two-digit hours: 20 becomes "20:00".
        assertEquals("20:00", quietMode.startTimePush)
        assertEquals("06:00", quietMode.endTimePush)
        assertTrue(controller.get().switch(R.id.pushQuietModeSwitch).isChecked)
    }

    @Test
    fun pickerReportsItsRangeAsHHmmAndCancellingLeavesQuietModeAsItWas() {
        val controller = Robolectric.buildActivity(PushSettingsActivity::class.java).setup()
        val activity = controller.get()
        // Cancel leaves the switch off and keeps the stored start, "22:00".
        activity.pickQuietHours(9 to 5, 17 to 30, set = false)
        assertFalse(activity.switch(R.id.pushQuietModeSwitch).isChecked)
        assertFalse(quietMode.isQuietModeEnabled)
        assertEquals("22:00", quietMode.startTimePush)

        activity.pickQuietHours(9 to 5, 17 to 30, set = true)
        // A single-digit hour or minute is zero-padded: 9 to 5 becomes "09:05".
        assertEquals("09:05", quietMode.startTimePush)
        assertEquals("17:30", quietMode.endTimePush)
        assertTrue(quietMode.isQuietModeEnabled)

        // Collects every callback as (start, end, done).
        val reported = mutableListOf<Triple<String, String, Boolean>>()
        // The picker opens on the kept range and reports it back unchanged when set at once.
        val picker = TimeRangePickerDialog.newInstance(object : TimeRangePickerDialog.OnTimeRangeSelectedListener {
            override fun onTimeRangeSelected(startTime: String, endTime: String, isTimeRangeDone: Boolean) {
                reported += Triple(startTime, endTime, isTimeRangeDone)
            }
        })
        // A second picker, independent of the activity's own, opened under the tag "again".
        picker.show(activity.supportFragmentManager, "again")
        shadowOf(Looper.getMainLooper()).idle()
        // Sent to the background and back, the open picker reports nothing; back cancels it once.
        controller.pause().stop().restart().start().resume()
        // Cancelling through the dialog reports a single empty range with done set to false.
        picker.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Triple("", "", false)), reported)
        reported.clear()
        picker.show(activity.supportFragmentManager, "again")
        shadowOf(Looper.getMainLooper()).idle()
        // Set without changes reports the stored range, 09:05 to 17:30, with done set to true.
        picker.requireView().findViewById<View>(R.id.bSetTimeRange).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Triple("09:05", "17:30", true)), reported)
    }

    @Test
    fun revokedPushDialogTellsTheUserAndOpensTheNotificationSettings() {
        // Turning notifications off at the system level makes the screen show PushRevokedDialog as
        // it starts.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog() as PushRevokedDialog
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(R.id.pushRevokedModal_content1).text as Spanned
        assertEquals(app.getString(R.string.push_revoked_modal_content_1, app.getString(R.string.app_name)), text.toString())
        // Collects the text under each bold StyleSpan, so exactly the three bold phrases are
        // checked, in any order.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java)
            .filter { it.style == Typeface.BOLD }.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(setOf("Notifications", "News & Weather", "\"ON\""), bold.toSet())

        // OK closes the dialog and opens the app's notification settings, naming this package in
        // EXTRA_APP_PACKAGE.
        dialog.findViewById<View>(R.id.pushRevokedModal_OkBt).performClick()
        assertFalse(dialog.isShowing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.action)
        assertEquals(app.packageName, next.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Close only closes; with push off in the app there is nothing to tell.
        val again = start()
        (ShadowDialog.getLatestDialog() as PushRevokedDialog).findViewById<View>(R.id.modalQuit).performClick()
        // Closing with the quit control starts nothing.
        assertNull(shadowOf(again).nextStartedActivity)
        // Turns push off within the app, so the next start has nothing to report.
        again.switch(R.id.pushEnabledSwitch).performClick()
        start()
        // No new dialog appears, so the latest one is still the closed dialog from before.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
