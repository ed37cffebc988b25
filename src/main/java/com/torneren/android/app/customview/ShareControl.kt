/*
 * Turns a text view into a share button with an icon and a count; a tap builds a ShareableItem
 * from the story and hands it to ViewUtils.share with "feed".
 */
package com.torneren.android.app.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.R
import com.torneren.android.app.domain.ShareableItem
import com.torneren.android.app.utils.ViewUtils

/** Share button of a story: the share icon with the story's share count; a tap opens the share sheet. */
class ShareControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_share, 0, 0, 0)
        gravity = Gravity.CENTER
        contentDescription = context.getString(R.string.share)
    }

    fun setup(media: MediaStub, shareCount: Int?, title: String?, type: ContentType?, meta: Meta?) {
        // A null, zero or negative count shows no text: 0 gives "" and 12 gives "12".
        text = shareCount?.takeIf { it > 0 }?.toString() ?: ""
        setOnClickListener {
            // Casts the context to Activity, so the control must be inflated with an activity
            // context; a null type gives an empty type name.
            ViewUtils.share(context as Activity, ShareableItem(title, type?.name ?: "", null, meta, media.coid), "feed")
        }
    }
}
