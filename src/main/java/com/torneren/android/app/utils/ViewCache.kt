package com.torneren.android.app.utils

import android.view.View
import com.google.android.gms.ads.admanager.AdManagerAdView

/** Views kept by key (a list position), so a row shows the same view when it is bound again. */
interface ViewCache<K> {
    fun get(key: K): View?
    fun set(key: K, view: View)
    fun clear()
}

/** Keeps loaded ad views by position; clearing destroys them. */
class AdViewCache : ViewCache<Int> {
    private val views = HashMap<Int, View>()

    override fun get(key: Int): View? = views[key]

    override fun set(key: Int, view: View) {
        views[key] = view
    }

    override fun clear() {
        views.values.forEach { (it as? AdManagerAdView)?.destroy() }
        views.clear()
    }
}
