package com.torneren.android.app.activity

import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import com.braze.Braze
import com.torneren.android.app.R
import com.torneren.android.app.activity.drawer.ExpandableDrawerAdapter
import com.torneren.android.app.application.CCPAViewHolder
import com.torneren.android.app.application.HTVActivity
import kotlinx.coroutines.launch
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
        } else setupDrawer(binding)
    }

    /**
     * The home app bar opens the drawer (drawerLayout with drawerList, include_navigation_drawer) of
     * the config menu, and its CCPA row, when the layout holds one.
     */
    private fun setupDrawer(binding: AppbarMainBinding) {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout) ?: return
        val drawerList = findViewById<ExpandableListView>(R.id.drawerList)
        val toggle = ActionBarDrawerToggle(this, drawerLayout, binding.root, R.string.drawer_open, R.string.drawer_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.drawerArrowDrawable.color = getColor(R.color.white)
        toggle.syncState()
        launch {
            app.appConfigJob.join()
            val config = app.appConfig
            if (shouldHaveCCPAButton && config?.ccpa_nav == true) {
                val ccpa = CCPAViewHolder.create(drawerList)
                ccpa.setup(config, Braze.getInstance(this@HTVMainAppbarActivity).deviceId)
                drawerList.addFooterView(ccpa.containerView)
            }
            drawerList.setAdapter(ExpandableDrawerAdapter(config?.menu.orEmpty(), { item ->
                drawerLayout.closeDrawers()
                deeplinkSolver.handleMenuItem(this@HTVMainAppbarActivity, item)
            }) { groupPosition, isExpanded ->
                if (isExpanded) drawerList.collapseGroup(groupPosition) else drawerList.expandGroup(groupPosition)
            })
        }
    }
}
