/*
 * Applies one fixed typeface to spanned text both when the text is measured and when it is drawn.
 */
package com.torneren.android.app.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws its text in the given typeface. */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    /**
     * Setting it at measure time as well keeps line widths in step with the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
