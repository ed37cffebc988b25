package com.torneren.android.app.utils

import com.torneren.android.app.application.HTVActivity

/** The app's screen in front, if any. */
object Foreground {
    var activeActivity: HTVActivity? = null
    val isForeground: Boolean
        get() = activeActivity != null
}
