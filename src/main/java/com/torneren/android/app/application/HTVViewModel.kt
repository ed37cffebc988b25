/*
 * A base view model that keeps a CoroutineDispatcherProvider for its subclasses.
 */
package com.torneren.android.app.application

import androidx.lifecycle.ViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider

abstract class HTVViewModel(protected val dispatchers: CoroutineDispatcherProvider) : ViewModel()
