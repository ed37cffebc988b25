package com.torneren.android.app.data.network

import com.elnefen.magnumapi.network.model.data.HeaderData
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fetches the feeds' weather header data from the content API of the current API mode and keeps
 * it as a sticky [HeaderDataUpdatedEvent].
 */
class WeatherDataGetter(private val api: ContentApi) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var apiMode: String? = null
        private set

    /** Switches to the API mode's server and fetches the header data from it. */
    fun setApiMode(apiMode: String): Job {
        this.apiMode = apiMode
        return refresh()
    }

    fun refresh(): Job = scope.launch {
        val headerData: HeaderData = try {
            api.getHeaderData()
        } catch (e: Exception) {
            Timber.w(e, "header data")
            return@launch
        }
        HTVEventBus.getDefault().postSticky(HeaderDataUpdatedEvent(headerData))
    }
}
