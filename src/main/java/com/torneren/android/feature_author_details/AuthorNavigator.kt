package com.torneren.android.feature_author_details

import android.content.Context

/** Opens the stories of an author. */
interface AuthorNavigator {
    fun startAuthorDetailActivity(context: Context, uuid: String)
}
