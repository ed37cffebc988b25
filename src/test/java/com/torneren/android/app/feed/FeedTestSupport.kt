package com.torneren.android.app.feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, with short sleeps for the network, until [done] or [millis] pass. */
fun waitUntil(millis: Long = 3000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
}

fun View.isShown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

/** The texts of the shown text views under this view, in order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The shown view whose text is [text]. */
fun View.withText(text: String): View? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
    else -> null
}

/** Taps the shown view whose text is [text], or the nearest of its parents that takes taps. */
fun View.tap(text: String) {
    var view: View = withText(text) ?: throw AssertionError("no \"$text\" in ${texts()}")
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}
