package com.torneren.android.app.feed.main

import android.os.Bundle
import com.torneren.android.app.R
import com.torneren.android.app.activity.HTVMainAppbarActivity

// SHELL: written by its issue (a feed screen that keeps setupAppbar(isHome = true) and activity_main's drawer).
class MainActivity : HTVMainAppbarActivity() {
    override val appbarId: Int = R.id.appbar
    override val actionbarTrayId: Int? = R.id.actionbar_tray_frag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setupAppbar(isHome = true, hasTabs = false, tabTitle = getString(R.string.app_name))
    }
}
