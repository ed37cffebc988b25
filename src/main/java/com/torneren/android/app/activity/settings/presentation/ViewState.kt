package com.torneren.android.app.activity.settings.presentation

data class ViewState(val stationPhoneNumber: String)

sealed class Event {
    data class DialNumber(val phoneNumber: String) : Event()
}
