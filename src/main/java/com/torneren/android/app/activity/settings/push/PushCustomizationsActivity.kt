/*
 * Screen where the user chooses which push alerts to receive, with weather alerts listed ahead of
 * standard ones. onCreate sets the layout and appbar, then setupMeta picks an ad tag and builds
 * meta. The ad container, screen-view analytics and the adhesion ad are used only when meta's
 * ad_cat is not blank. The list is rebuilt in every onStart from the current subscriptions, so it
 * shows fresh switch states each time the screen comes back.
 */
package com.torneren.android.app.activity.settings.push

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.R
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.customview.ExpandableHeightListView
import com.torneren.android.app.push.UserPushSubscriptions
import com.torneren.android.app.utils.MenuItemFinder
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityInfo
import kotlinx.android.synthetic.main.activity_push_customize.*

/**
 *
 * User alert customization for local news, severe weather, etc...
 *
 */
class PushCustomizationsActivity : HTVMainAppbarActivity() {

    override val appbarId = R.id.appbar
    override val actionbarTrayId: Int? = R.id.actionbar_tray_frag
    override val mobileAdhesionAdContainerId: Int? = com.elnefen.android.kmbc.R.id.ad_frag_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_customize)

        setupAppbar(isHome = false, hasTabs = false, tabTitle = "")
        setupMeta()

        // meta is assigned in setupMeta just above, so this check has to come after that call.
        if (meta?.ad_cat.isNullOrBlank()) {
            ad_frag_container.visibility = View.GONE
        } else {
            ad_frag_container.visibility = View.VISIBLE

            sendScreenViewAnalytics()
            setupMobileAdhesionAd()
        }

        findViewById<ExpandableHeightListView>(R.id.alertsListview).setExpanded(true)

        findViewById<TextView>(R.id.pushCustomizeAlertsHeaderTV).setAccessibilityInfo(true)
    }

    override fun onStart() {
        super.onStart()

        drawList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, and the item is still passed to super for the base
        // handling.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Builds the Meta data to get the ad info from.
     */
    private fun setupMeta() {
        //Defaulting to utility/alerts if there's an issue or no entry matches
        var adTag: String? = intent.getStringExtra("adTag") ?: ""

        // The extra falls back to an empty string, so a missing tag and an empty tag both go to
        // the menu lookup. A menu entry for the "alerts-custom" endpoint with a non-blank ad tag
        // wins; otherwise the fixed "utility/alerts" tag is used.
        if (adTag.isNullOrEmpty()) {
            val utilityChannel = MenuItemFinder.getMenuItemWithMatchingEndpoint(app.appConfig?.menu, "alerts-custom")
            adTag = utilityChannel?.ad_tag?.takeIf { it.isNotBlank() } ?: "utility/alerts"
        }

        // The same tag fills three positions of Meta, and all other positions stay null.
        meta = Meta(
            null, null, adTag, adTag, null, null, null, null, null, null, null, adTag
        )
        dataType = "channel"
    }

    /**
     * Draws an expandable listview with an adapter holding the subscription information
     */
    private fun drawList() {
        val subscriptions = UserPushSubscriptions.getInstance().subscriptionsList

        // Items whose type is neither "standard" nor "weather" are left out of the list.
        val standard = subscriptions.filter { it.alertsStandardItem.type == "standard"}
        val weather = subscriptions.filter{ it.alertsStandardItem.type == "weather"}

        // Weather items come first, and each group keeps its order from subscriptionsList. For
        // example, [standard A, weather B, standard C] becomes [B, A, C].
        val combinedList = weather + standard

        // A new adapter is set on each onStart rather than the old one being updated.
        alertsListview.adapter = PushAlertsListAdapter(combinedList)
    }
}
