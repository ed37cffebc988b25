/*
 * Keeps the user's alert subscription choices in a private preferences file, with one boolean per
 * alert id. subscriptionsList is rebuilt on every read from the alert kinds in the current app
 * config, pairing each kind with its stored choice. updateAlertSubscription writes one choice.
 * getInstance always returns the same instance.
 */
package com.torneren.android.app.push

import android.content.Context
import com.elnefen.magnumapi.network.model.config.AlertsStandardItem
import com.torneren.android.app.application.Application

/**
 * The user's alert subscriptions: the alert kinds of the app config, each with its kept choice
 * (not subscribed until chosen).
 */
class UserPushSubscriptions private constructor() {

    val subscriptionsList: List<PushSubscriptionItem>
        get() {
            val prefs = prefs(Application.INSTANCE)
            // Without a config, or without alert kinds, the list is empty.
            return Application.INSTANCE.appConfig?.alerts_standard.orEmpty().map {
                PushSubscriptionItem(it, prefs.getBoolean(key(it), false))
            }
        }

    fun updateAlertSubscription(context: Context, alertsStandardItem: AlertsStandardItem, subscribed: Boolean) {
        // apply writes in the background, so an immediate read of subscriptionsList already sees
        // the new value in memory.
        prefs(context).edit().putBoolean(key(alertsStandardItem), subscribed).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * For example, an item with id 7 is stored under "subscribed_7".
     */
    private fun key(item: AlertsStandardItem) = "subscribed_${item.id}"

    companion object {
        private const val PREFS_NAME = "push_subscriptions"
        private val instance = UserPushSubscriptions()

        fun getInstance(): UserPushSubscriptions = instance
    }
}
