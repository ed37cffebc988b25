package com.torneren.android.app.activity

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

// A ViewModelProvider.Factory is used to provide the untyped parameters for our ViewModel.
@Suppress("UNCHECKED_CAST")
class NotificationRouterViewModelFactory(
    private val uri: Uri?
) : ViewModelProvider.Factory, KoinComponent {

    /**
     * Always builds NotificationRouterViewModel, whatever modelClass is. The uri comes from the
     * caller and the other two arguments from Koin.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotificationRouterViewModel(
            get(),
            uri,
            get()
        ) as T
    }
}
