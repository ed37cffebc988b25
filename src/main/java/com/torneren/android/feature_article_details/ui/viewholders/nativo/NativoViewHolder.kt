package com.torneren.android.feature_article_details.ui.viewholders.nativo

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A sponsored (Nativo) row of a story: shown only when an ad fills it. */
abstract class NativoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun toggleVisibility(visible: Boolean)
}
