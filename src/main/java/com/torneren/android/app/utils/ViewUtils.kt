/*
 * Small view helpers: an underlined text span, showing and hiding the soft keyboard, the display
 * size in pixels, and the system share sheet.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.torneren.android.app.domain.ShareableItem

object ViewUtils {
    /**
     * Width and height in pixels, taken from the activity's display metrics.
     */
    class DisplayDimensions(val width: Int, val height: Int)

    /**
     * Underlines the whole text, from index 0 to its length.
     */
    fun getUnderlinedSpannable(text: String): CharSequence =
        SpannableString(text).apply { setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    fun showKeyboard(activity: Activity, editText: EditText) {
        // Focus comes first because showSoftInput acts on the focused view. SHOW_IMPLICIT is a
        // request the system may decline.
        editText.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * be hidden.
     */
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getDisplayDimensions(activity: Activity): DisplayDimensions {
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        return DisplayDimensions(metrics.widthPixels, metrics.heightPixels)
    }

    /** Opens the system's share sheet on the item's title and url. */
    fun share(activity: Activity, item: ShareableItem, source: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, item.title.orEmpty())
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(item.title, item.shareUrl).joinToString("\n"))
        // A null chooser title lets the system show its default heading.
        activity.startActivity(Intent.createChooser(send, null))
    }
}
