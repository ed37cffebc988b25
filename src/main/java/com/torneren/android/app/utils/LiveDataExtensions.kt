/*
 * Lets a lifecycle owner observe LiveData with a plain lambda, so updates stop with its lifecycle.
 */
package com.torneren.android.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.doOnChange(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this) { action(it) }
}
