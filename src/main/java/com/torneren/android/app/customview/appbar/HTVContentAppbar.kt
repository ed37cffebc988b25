/*
 * Finds its title and share views by id on each call, so the setters do nothing when those views
 * are not among its children.
 */
package com.torneren.android.app.customview.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.torneren.android.app.R
import com.torneren.android.app.utils.kotlinextensions.setVisible

/** The content screens' app bar (appbar_detail_dark): a title and a share icon. */
class HTVContentAppbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    fun setAppbarTitle(title: String) {
        findViewById<TextView>(R.id.appbarTitleTV)?.text = title
    }

    /**
     * Like the title setter, it silently ignores a missing view.
     */
    fun setShareIconVisibility(isVisible: Boolean) {
        findViewById<android.view.View>(R.id.appbarShareIV)?.setVisible(isVisible)
    }
}
