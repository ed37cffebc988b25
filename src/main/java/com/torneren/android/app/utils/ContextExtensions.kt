package com.torneren.android.app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Opens the url in the browser; returns false when nothing can show it. */
fun Context.browse(url: String): Boolean = try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    true
} catch (e: ActivityNotFoundException) {
    Timber.w(e, "no browser for $url")
    false
}

/** Opens an email app on a new message; returns false when there is none. */
fun Context.email(email: String, subject: String, text: String): Boolean {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    if (intent.resolveActivity(packageManager) == null) {
        Timber.w("no email app")
        return false
    }
    startActivity(intent)
    return true
}
