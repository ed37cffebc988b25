package com.torneren.android.app.activity

import android.view.View
import com.torneren.android.app.application.HTVActivity
import torneren.android.feature_common.databinding.AppbarMainBinding

/**
 * Base of the screens with the main app bar: a title, and the up button or, on the home screen,
 * the navigation drawer.
 */
abstract class HTVMainAppbarActivity : HTVActivity() {
    abstract val appbarId: Int
    abstract val actionbarTrayId: Int?
    open val shouldHaveCCPAButton: Boolean = true

    var appbar: AppbarMainBinding? = null
        private set

    fun setupAppbar(isHome: Boolean, hasTabs: Boolean, tabTitle: String) {
        val appbarView = findViewById<View>(appbarId) ?: return
        val binding = AppbarMainBinding.bind(appbarView)
        appbar = binding
        setSupportActionBar(binding.root)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.appbarTitleTV.text = tabTitle
        if (!isHome) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
