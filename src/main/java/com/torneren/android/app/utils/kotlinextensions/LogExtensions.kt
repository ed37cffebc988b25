/*
 * Gives any object a log tag of its class's simple name cut to 23 characters, and logs debug
 * messages under that tag.
 */
package com.torneren.android.app.utils.kotlinextensions

import timber.log.Timber

/**
 * 23 characters is the platform's long-standing limit on log tag length.
 */
val Any.LOG_TAG: String
    get() = javaClass.simpleName.take(23)

fun logForTesting(source: Any, message: String) {
    Timber.tag(source.LOG_TAG).d(message)
}
