package com.torneren.android.app.activity

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.R
import com.torneren.android.app.utils.Navigator

/** Shows a web page of the app (privacy, terms, radar, utility map, web menu items) under its title. */
class HtvWebViewActivity : HTVMainAppbarActivity() {
    enum class Type { URL }

    override val appbarId: Int = R.id.appbar
    override val actionbarTrayId: Int? = R.id.actionbar_tray_frag
    override val mobileAdhesionAdContainerId: Int? = com.elnefen.android.kmbc.R.id.ad_frag_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_htv_webview)
        setupAppbar(isHome = false, hasTabs = false, tabTitle = intent.getStringExtra(Navigator.EXTRA_TITLE).orEmpty())
        intent.getStringExtra(Navigator.EXTRA_AD_TAG)?.takeIf { it.isNotBlank() }?.let { adTag ->
            meta = Meta(ad_cat = adTag, ad_dfp_tagV2 = adTag, analytics_screenname = adTag)
            setupMobileAdhesionAd()
        }
        val webView = findViewById<WebView>(R.id.webView)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        val url = intent.getStringExtra(Navigator.EXTRA_URL)
        if (url.isNullOrBlank()) finish() else webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
