package com.torneren.android.app.push

import com.elnefen.magnumapi.network.model.config.AlertsStandardItem

/** A kind of alert and whether the user is subscribed to it. */
class PushSubscriptionItem(val alertsStandardItem: AlertsStandardItem, val subscribed: Boolean)
