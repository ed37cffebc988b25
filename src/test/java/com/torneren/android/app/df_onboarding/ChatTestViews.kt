package com.torneren.android.app.df_onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its delayed work) while the agent answers, until [done] holds. */
fun settle(done: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        if (done()) return
        Thread.sleep(50)
    }
}

/** The last shown view whose text is [text], or null. */
fun View.findText(text: String): TextView? {
    if (visibility != View.VISIBLE) return null
    if (this is ViewGroup) (childCount - 1 downTo 0).forEach { i -> getChildAt(i).findText(text)?.let { return it } }
    return (this as? TextView)?.takeIf { it.text.toString() == text }
}
