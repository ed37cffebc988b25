/*
 * Supplies the main and IO coroutine dispatchers through open properties, so a subclass can swap
 * them.
 */
package com.torneren.android.app.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class CoroutineDispatcherProvider {
    open val main: CoroutineDispatcher = Dispatchers.Main
    open val io: CoroutineDispatcher = Dispatchers.IO
}
