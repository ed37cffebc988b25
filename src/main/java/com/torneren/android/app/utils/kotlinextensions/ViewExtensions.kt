package com.torneren.android.app.utils.kotlinextensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Makes the view a heading that screen readers stop on and read, or hides it from them.
 */
fun View.setAccessibilityInfo(shouldVerbalize: Boolean) {
    importantForAccessibility =
        if (shouldVerbalize) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    isFocusable = shouldVerbalize
}

fun View.accessibilityFullFocus() {
    requestFocus()
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}
