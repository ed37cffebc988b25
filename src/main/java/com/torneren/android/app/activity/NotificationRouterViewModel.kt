package com.torneren.android.app.activity

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * Hands the opened link on once the app config has loaded, since routing reads it; a push open
 * without a link is handed on as an empty one.
 */
class NotificationRouterViewModel(
    dispatchers: CoroutineDispatcherProvider,
    uri: Uri?,
    app: Application
) : HTVViewModel(dispatchers) {

    private val _openDeepLinkScreenEvent = SingleLiveEvent<Uri>()
    val openDeepLinkScreenEvent: LiveData<Uri>
        get() = _openDeepLinkScreenEvent

    init {
        viewModelScope.launch(dispatchers.main) {
            app.appConfigJob.join()
            _openDeepLinkScreenEvent.value = uri ?: Uri.EMPTY
        }
    }
}
