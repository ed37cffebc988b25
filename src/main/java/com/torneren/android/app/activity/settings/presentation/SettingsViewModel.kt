/*
 * Holds the settings screen state. reloadData fetches the screen config, keeps it and posts a
 * ViewState with the station phone number. onCallStationClicked sends a one-off DialNumber event
 * with that same number.
 */
package com.torneren.android.app.activity.settings.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torneren.android.app.activity.settings.domain.GetSettingsScreenConfig
import com.torneren.android.app.activity.settings.domain.SettingsScreenConfig
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent

class SettingsViewModel(
        dispatchers: CoroutineDispatcherProvider,
        private val getSettingsConfig: GetSettingsScreenConfig
) : HTVViewModel(dispatchers) {

    /**
     * lateinit, so reloadData must run before onCallStationClicked, or reading this field throws.
     */
    private lateinit var settingsScreenConfig: SettingsScreenConfig

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    val events = SingleLiveEvent<Event>()

    fun reloadData() {
        settingsScreenConfig = getSettingsConfig.execute()

        // postValue can be called from any thread, and observers receive the latest posted state
        // on the main thread.
        _viewState.postValue(
            ViewState(stationPhoneNumber = settingsScreenConfig.stationPhoneNumber)
        )
    }

    fun onCallStationClicked() {
        events.postValue(Event.DialNumber(phoneNumber = settingsScreenConfig.stationPhoneNumber))
    }

}
