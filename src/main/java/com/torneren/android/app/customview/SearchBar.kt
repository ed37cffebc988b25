package com.torneren.android.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torneren.android.app.databinding.IncludeSearchbarBinding

/** The search screen's bar (include_searchbar): the query field, its reset and the search button. */
class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding = IncludeSearchbarBinding.inflate(LayoutInflater.from(context), this, true)
}
