/*
 * Binds one push alert row that shows a title, an optional description and an arrow, and opens the
 * severe weather alerts screen when a weather-type row is tapped. create inflates the row layout,
 * wraps it in a holder and stores that holder in the view's tag. setup is then called for each
 * item to fill the text and replace the click listener.
 */
package com.torneren.android.app.activity.settings.push

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.torneren.android.app.R
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.kotlinextensions.setVisible
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_push_alert_arrow.view.*

class PushAlertArrowViewHolder(override val containerView: View): LayoutContainer {

    val context: Context
        get() = containerView.context

    fun setup(item: PushSubscriptionItem) {
        containerView.alertArrowTitleTv.text = item.alertsStandardItem.name
        // The description is hidden when it is null or empty, and the elvis on the next line keeps
        // null out of the TextView.
        containerView.alertArrowDescriptionTv.setVisible(!item.alertsStandardItem.description.isNullOrEmpty())
        containerView.alertArrowDescriptionTv.text = item.alertsStandardItem.description ?: ""

        // Each setup call replaces the previous listener, so a reused row acts for its current
        // item. Tapping a row of any type other than "weather" does nothing.
        containerView.setOnClickListener {
            if (item.alertsStandardItem.type == "weather") {
                Navigator.startSevereWeatherAlertsActivity(context)
            }
        }
    }

    companion object {
        fun create(parentView: ViewGroup) : PushAlertArrowViewHolder {
            val view = parentView.inflate(R.layout.row_push_alert_arrow)
            val viewHolder =
                PushAlertArrowViewHolder(
                    view
                )

            // The tag lets code that holds only the view get its holder back.
            view.tag = viewHolder

            return viewHolder
        }
    }
}
