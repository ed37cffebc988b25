package com.torneren.android.app.customview

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/** A divider between a list's items, drawn with the given drawable. */
class SimpleDividerItemDecoration(context: Context, orientation: Int, @DrawableRes drawableRes: Int) : DividerItemDecoration(context, orientation) {
    init {
        ContextCompat.getDrawable(context, drawableRes)?.let { setDrawable(it) }
    }
}
