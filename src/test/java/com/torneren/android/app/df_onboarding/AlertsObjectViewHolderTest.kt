/*
 * Drives AlertsObjectViewHolder by tapping its texts and checks the states the holder writes back
 * into the AlertsObject it was given. show builds a weather message whose last state is the
 * no-alerts box, checked only when no alert starts checked. It binds the message to a holder in a
 * themed context and lays the holder out. tap clicks the last visible view with the given text and
 * lays out again, so the next lookup sees the views as the holder left them.
 */
package com.torneren.android.app.df_onboarding

import android.view.View
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.torneren.android.app.R
import com.torneren.android.app.df_onboarding.presentation.ChatMessage.AlertsObject
import com.torneren.android.app.df_onboarding.ui.viewholder.alertsobject.AlertsObjectViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The alert checkboxes keep "no alerts" exclusive and never leave nothing checked. */
@RunWith(RobolectricTestRunner::class)
class AlertsObjectViewHolderTest {
    /**
     * Holds the message the holder passes to its answer callback, which the first test expects
     * after Done is tapped.
     */
    private var answered: AlertsObject? = null

    private fun show(vararg alerts: Pair<String, Boolean>): Pair<AlertsObjectViewHolder, AlertsObject> {
        val states = alerts.map { AlertsObject.AlertCheckboxState(it.first, it.second) }
        val message = AlertsObject(AlertsObject.AlertsObjectType.Weather, "Done",
            states + AlertsObject.NoAlertsCheckboxState("No alerts", states.none { it.isChecked }))
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val holder = AlertsObjectViewHolder.create(FrameLayout(context)) { answered = it }
        holder.setup(message)
        holder.layOut()
        return holder to message
    }

    private fun AlertsObjectViewHolder.layOut() {
        // An exact width of 1000 pixels and an unbounded height give every row room to be measured
        // before any click.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
    }

    private fun AlertsObjectViewHolder.tap(text: String) {
        itemView.findText(text)!!.performClick()
        layOut()
    }

    private fun AlertsObject.checked() = checkboxStates.filter { it.isChecked }.map { it.text }

    @Test
    fun noAlertsIsExclusiveAndRestoresTheDefaults() {
        val (holder, message) = show("Severe" to true, "Lightning" to true, "Rain" to false)
        holder.tap("Rain")
        assertEquals(listOf("Severe", "Lightning", "Rain"), message.checked())
        holder.tap("No alerts")
        assertEquals(listOf("No alerts"), message.checked())
        // While no-alerts is checked, the three alert boxes are greyed out and the no-alerts box
        // is not.
        assertEquals(listOf(true, true, true, false), message.checkboxStates.map { it.isGreyedOut })
        holder.tap("No alerts")
        assertEquals("unchecking it restores the defaults", listOf("Severe", "Lightning"), message.checked())
        holder.tap("Severe")
        holder.tap("Lightning")
        assertEquals("unchecking the last alert checks it again", listOf("No alerts"), message.checked())
        holder.tap("Rain")
        assertEquals(listOf("Rain"), message.checked())
        holder.tap("Done")
        assertSame(message, answered)
    }

    @Test
    fun noAlertsStaysCheckedWhenNoAlertStartsChecked() {
        val (holder, message) = show("Severe" to false, "Lightning" to false)
        // When no alert starts checked, no-alerts starts checked, and tapping it then does not
        // uncheck it.
        assertEquals(listOf("No alerts"), message.checked())
        holder.tap("No alerts")
        assertEquals(listOf("No alerts"), message.checked())
    }
}
