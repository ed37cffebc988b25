/*
 * Binds one push alert row with an on/off switch showing whether the user is subscribed, and sends
 * each toggle to the shared UserPushSubscriptions instance. create inflates the row and stores the
 * holder in the view's tag. setup fills the title, the optional description and the switch state
 * for one item.
 */
package com.torneren.android.app.activity.settings.push

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.torneren.android.app.R
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptions
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.kotlinextensions.setVisible
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_push_alert_switch.view.*

class PushAlertSwitchViewHolder(override val containerView: View): LayoutContainer {

    val context: Context
        get() = containerView.context

    fun setup(item: PushSubscriptionItem) {
        // The old listener is cleared before isChecked is set. Otherwise setting the state of a
        // reused row would fire the previous item's listener and change that item's subscription.
        containerView.alertSwitch.setOnCheckedChangeListener(null)
        containerView.alertSwitch.isChecked = item.subscribed

        containerView.alertSwitchTitleTv.text = item.alertsStandardItem.name
        // Hidden when the description is null or empty, and the elvis below writes an empty string
        // instead of null.
        containerView.alertSwitchDescriptionTv.setVisible(!item.alertsStandardItem.description.isNullOrEmpty())
        containerView.alertSwitchDescriptionTv.text = item.alertsStandardItem.description ?: ""

        // Attached only after the initial state is set, so binding the row does not itself call
        // updateAlertSubscription.
        containerView.alertSwitch.setOnCheckedChangeListener { _, isChecked ->
            UserPushSubscriptions.getInstance().updateAlertSubscription(context, item.alertsStandardItem, isChecked)
        }

    }

    companion object {
        fun create(parentView: ViewGroup) : PushAlertSwitchViewHolder {
            val view = parentView.inflate(R.layout.row_push_alert_switch)
            val viewHolder =
                PushAlertSwitchViewHolder(
                    view
                )

            view.tag = viewHolder

            return viewHolder
        }
    }
}
