/*
 * Shows a dialog with two tabs, each holding a time picker, and reports the chosen start and end
 * times to a listener as zero-padded 24-hour "HH:mm" strings. Both pickers start from the stored
 * quiet-mode push times. The listener has to be set through newInstance or initialize before the
 * dialog is shown. After the view exists, onViewCreated fills the pickers, routes both buttons to
 * onClick and builds the tabs. onClick reports the current picker values with a flag that is true
 * only for the set button, and onCancel reports two empty strings when the dialog is cancelled
 * without being confirmed.
 */
package com.torneren.android.app.customview

import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TabHost
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import com.torneren.android.app.R
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.QuietModePushSettings

import java.util.Calendar
import java.util.Locale

import org.koin.android.ext.android.inject

class TimeRangePickerDialog : DialogFragment(), View.OnClickListener {

    /**
     * Set only through initialize; while null, neither onClick nor onCancel reports anything.
     */
    private var onTimeRangeSelectedListener: OnTimeRangeSelectedListener? = null
    /**
     * Becomes true only on the set button; onCancel reads it to tell a confirmed range from a dialog
     * cancelled by back or an outside touch.
     */
    private var isTimeRangeDone = false

    /**
     * Injected lazily through Koin and read only in setupTimePickers, to preset both pickers.
     */
    private val quietModePushSettings: QuietModePushSettings by inject()

    companion object {
        const val TIME_PICKER_TAG = "TIME_RANGE_PICKER"
        // The listener is kept in a field on the instance, not in the fragment's arguments bundle.
        fun newInstance(callback: OnTimeRangeSelectedListener): TimeRangePickerDialog {
            val dialog = TimeRangePickerDialog()
            dialog.initialize(callback)
            return dialog
        }
    }

    interface OnTimeRangeSelectedListener {
        /**
         * For a cancel that goes through onCancel, both times are empty strings and the flag is
         * false.
         */
        fun onTimeRangeSelected(startTime: String, endTime: String, isTimeRangeDone: Boolean)
    }

    fun initialize(callback: OnTimeRangeSelectedListener) {
        onTimeRangeSelectedListener = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View? = inflater.inflate(R.layout.time_picker_dialog, container, false)
        // requestFeature has to run before the window's content is added, so it is called here,
        // before the view is returned and attached.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        // This runs in onViewCreated because the helpers use view!!, which is only set once
        // onCreateView has returned; setupTimePickers runs before createTabViews.
        setupTimePickers()
        createTabViews()
    }

    private fun setupTimePickers() {
        val setTimeRangeButton = view!!.findViewById<Button>(R.id.bSetTimeRange)
        val cancelButton = view!!.findViewById<Button>(R.id.bCancelTimeRange)
        // A stored start of 22:30 sets hour 22 and minute 30; HOUR_OF_DAY keeps the hour in the
        // 0–23 range even when the picker shows 12-hour time.
        val startTimePushCalendar =
            HtvDateUtils.getCalendarFromDate(quietModePushSettings.startTimePush)
        val endTimePushCalendar =
            HtvDateUtils.getCalendarFromDate(quietModePushSettings.endTimePush)
        view!!.findViewById<TimePicker>(R.id.startTimePicker).hour =
            startTimePushCalendar.get(Calendar.HOUR_OF_DAY)
        view!!.findViewById<TimePicker>(R.id.startTimePicker).minute =
            startTimePushCalendar.get(Calendar.MINUTE)
        view!!.findViewById<TimePicker>(R.id.endTimePicker).hour =
            endTimePushCalendar.get(Calendar.HOUR_OF_DAY)
        view!!.findViewById<TimePicker>(R.id.endTimePicker).minute =
            endTimePushCalendar.get(Calendar.MINUTE)
        //checks if user settings are 24 hour mode or not
        view!!.findViewById<TimePicker>(R.id.startTimePicker).setIs24HourView(
            DateFormat.is24HourFormat(context)
        )
        view!!.findViewById<TimePicker>(R.id.endTimePicker).setIs24HourView(
            DateFormat.is24HourFormat(context)
        )

        // Both buttons share onClick, which tells them apart by view id.
        setTimeRangeButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
    }

    private fun createTabViews() {
        val tabHost: TabHost = view!!.findViewById(R.id.tabHost)
        // setup() must be called before adding tabs when the TabHost is looked up by id.
        tabHost.setup()
        val startTimeTab = tabHost.newTabSpec(TIME_PICKER_TAG)
        startTimeTab.setContent(R.id.startTimeGroup)
        startTimeTab.setIndicator(getString(R.string.tab_timepicker_start_time))
        // Each tab needs its own tag, so the end tab adds "_END" to the shared one.
        val endTimeTab = tabHost.newTabSpec(TIME_PICKER_TAG + "_END")
        endTimeTab.setContent(R.id.endTimeGroup)
        endTimeTab.setIndicator(getString(R.string.tab_timepicker_end_time))
        tabHost.addTab(startTimeTab)
        tabHost.addTab(endTimeTab)
    }

    override fun onStart() {
        super.onStart()
        //make the dialog fill the screen width
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * dismiss() from the buttons does not trigger onCancel, so this runs only for a back press or
     * an outside touch.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        //send back an the data if its not used, something that denotes that the dialog is canceled
        if (!isTimeRangeDone && onTimeRangeSelectedListener != null) {
            onTimeRangeSelectedListener?.onTimeRangeSelected("", "", false)
        }
    }

    override fun onClick(v: View) {
        // The pickers are read before the when block, so the reported values are the ones shown at
        // the moment of the click.
        val startHours = view!!.findViewById<TimePicker>(R.id.startTimePicker).hour
        val startMins = view!!.findViewById<TimePicker>(R.id.startTimePicker).minute
        val endHours = view!!.findViewById<TimePicker>(R.id.endTimePicker).hour
        val endMins = view!!.findViewById<TimePicker>(R.id.endTimePicker).minute

        when (v.id) {
            R.id.bSetTimeRange -> {
                isTimeRangeDone = true
                dismiss()
            }
            R.id.bCancelTimeRange -> {
                isTimeRangeDone = false
                dismiss()
            }
            else -> {}
        }
        //report the picked range along with whether it was confirmed
        onTimeRangeSelectedListener?.onTimeRangeSelected(
            String.format(Locale.US, "%02d:%02d", startHours, startMins),
            String.format(Locale.US, "%02d:%02d", endHours, endMins),
            isTimeRangeDone
        )
    }
}
