package com.torneren.android.feature_article_details.ui.map

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.elnefen.magnumapi.network.model.GeoMap

/** A story's map header. No map SDK here: it shows the map's place as text. */
class HTVMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun initialize() {
        gravity = Gravity.CENTER
    }

    fun configure(map: GeoMap) {
        text = map.place
    }

    fun clear() {
        text = null
    }

    fun destroy() {}
}
