package com.torneren.android.app

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.Content
import com.torneren.android.app.application.Application
import com.torneren.android.app.data.network.ContentApi
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, with short sleeps for the network, until [condition] holds. */
fun awaitUntil(condition: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("condition not met in time")
}

/** The app, once its config is loaded from the content server. */
fun startedApp(): Application =
    (RuntimeEnvironment.getApplication() as Application).also { runBlocking { it.appConfigJob.join() } }

/** Content as the content API reads it. */
inline fun <reified T : Content> content(json: String): T = ContentApi.gson.fromJson(json, Content::class.java) as T

/** The row at [position], scrolled into view. */
fun RecyclerView.rowAt(position: Int): RecyclerView.ViewHolder {
    scrollToPosition(position)
    awaitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!
}

fun storyIntent(coid: Int): Intent = Intent(RuntimeEnvironment.getApplication(),
    com.torneren.android.feature_article_details.ui.ArticleDetailActivity::class.java).putExtra("coid", coid)
