/*
 * Shows a TabboxUnit in the feed list as a TabHost, and builds the content of each tab with
 * TabViewHolder. Binding resets the host, builds one content view per tab into mTabViews, then
 * adds tab specs tagged "index;title". TabFactory uses that index to find the matching content
 * view. The chosen tab is written back into the unit, so rebinding restores it. A tab change sends
 * a navigation analytics event carrying the tab title. setupTabHost runs before updateTabs,
 * because a TabHost found by id needs setup() before tabs can be added.
 */
package com.torneren.android.app.feed.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TabHost
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elnefen.magnumapi.network.model.unit.TabUnit
import com.elnefen.magnumapi.network.model.unit.TabboxUnit
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.AnalyticsService
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feed.views.tab.TabViewHolder
import com.torneren.android.app.utils.kotlinextensions.inflate

import kotlinx.android.extensions.LayoutContainer

class TabboxViewHolder private constructor(override val containerView: View)
  : RecyclerView.ViewHolder(containerView), LayoutContainer {
  /**
   * While true, the next tab-change callback is not sent to analytics, and that callback clears
   * it. The listener is attached after the selected tab is restored, so each bind clears it.
   */
  private var ignoreChange = true
  /**
   * The list index equals the number prefix in each tab tag. The view at an index must be added
   * before the tab with that index, because TabFactory reads it by position.
   */
  private val mTabViews = ArrayList<ViewGroup>()

  fun setupView(unit: TabboxUnit, activity: HTVActivity, feedDistance: Int) {
    // Each bind allows the next tab change to be reported.
    ignoreChange = false
    // When tabs is null, the host keeps whatever it held before and only the padding is updated.
    if (unit.tabs != null) {
      setupTabHost()
      updateTabs(unit, activity, feedDistance)
    }
    setPadding(activity, unit)
  }

  private fun setPadding(context: Context, unit: TabboxUnit) {
    val margin = context.resources.getDimension(R.dimen.feed_unit_margin).toInt()
    // With suppressSpace set, the bottom padding drops to 0, while the sides keep
    // feed_unit_margin.
    val newMargin = if (unit.suppressSpace) 0 else context.resources.getDimension(R.dimen.feed_unit_margin_bottom).toInt()
    containerView.setPadding(margin, 0, margin, newMargin)
  }

  private fun addTabToHost(tabHost: TabHost, tabSpec: TabHost.TabSpec) {
    tabSpec.setContent(TabFactory())
    tabHost.addTab(tabSpec)
  }

  private fun setupTabHost() {
    // setup() is required before addTab on a TabHost obtained with findViewById.
    containerView.findViewById<TabHost>(android.R.id.tabhost).setup()
    containerView.findViewById<TabHost>(android.R.id.tabhost).tabWidget.dividerDrawable = null
    // Removing the previous listener stops the clearing and re-adding below from overwriting the
    // unit's selectedTab or sending analytics.
    containerView.findViewById<TabHost>(android.R.id.tabhost).setOnTabChangedListener(null)
  }

  private fun updateTabs(unit: TabboxUnit, activity: HTVActivity, feedDistance: Int) {
    val meta = activity.meta

    // Both the old tabs and the old views are dropped, so a recycled holder does not append to the
    // previous set.
    containerView.findViewById<TabHost>(android.R.id.tabhost).clearAllTabs()
    mTabViews.clear()

    unit.tabs?.let { tabs ->
      tabs.forEachIndexed { index, tab ->
        mTabViews.add(createTabView(tab, activity, feedDistance))
        addTabToHost(containerView.findViewById(android.R.id.tabhost), createTabSpec(index, tab, activity, feedDistance))

      }

      // set or restore selected tab
      if (unit.selectedTab < tabs.size) {
        // An out-of-range value is ignored. For example, with 3 tabs a selectedTab of 3 leaves the
        // host on its current tab.
        containerView.findViewById<TabHost>(android.R.id.tabhost).currentTab = unit.selectedTab
      }

      // The listener is attached after the restore, so selecting the saved tab does not count as a
      // change.
      containerView.findViewById<TabHost>(android.R.id.tabhost).setOnTabChangedListener { tag ->
        unit.selectedTab = containerView.findViewById<TabHost>(android.R.id.tabhost).currentTab

        if (!ignoreChange) {
          // For the tag "2;Scores", indexOf(';') is 1, so "Scores" is sent. A title containing ';'
          // keeps everything after the first one.
          AnalyticsService.getInstance().sendEvent(meta, "navigation", "tab", tag.substring(tag.indexOf(';') + 1), 0)
        }

        ignoreChange = false
      }
    }
  }

  private fun createTabSpec(index: Int, tabUnit: TabUnit, activity: HTVActivity, feedDistance: Int): TabHost.TabSpec {
    val title = tabUnit.title
    val indicator = createTabIndicator(containerView.findViewById<TabHost>(android.R.id.tabhost).context, title)
    // An example tag is "0;News". TabFactory parses the leading index back out of it.
    return containerView.findViewById<TabHost>(android.R.id.tabhost).newTabSpec("$index;$title").apply {
      setIndicator(indicator)
    }
  }

  private fun createTabView(tab: TabUnit, activity: HTVActivity, feedDistance: Int): ViewGroup {
    val tabView = TabViewHolder.create(itemView.context)
    tabView.setupView(tab, activity, false, feedDistance)

    // The inner tab view's own padding is cleared so it sits flush inside the tab box.
    tabView.containerView.setPadding(0, 0, 0, 0)

    return tabView.containerView as ViewGroup
  }

  private fun createTabIndicator(context: Context, title: String): View {
    // Inflating with a null parent means the layout params on the root of R.layout.tab are not
    // applied.
    val tabIndicator = LayoutInflater.from(context).inflate(R.layout.tab, null)

    val tabTitle = tabIndicator.findViewById<TextView>(R.id.tabsText)
    tabTitle.text = title
    // The accessibility label fills the tab title into tab_title_desc.
    tabTitle.contentDescription = String.format(context.getString(R.string.tab_title_desc), title)
    return tabIndicator
  }

  private inner class TabFactory : TabHost.TabContentFactory {
    override fun createTabContent(tag: String): View {
      // The text before the first ';' is parsed as the index, so "1;Video" gives 1.
      val pos = tag.substring(0, tag.indexOf(';')).toInt()

      val tabView = mTabViews[pos]
      // Both minimum sizes are reset so the content view imposes no minimum size inside the tab.
      tabView.minimumWidth = 0
      tabView.minimumHeight = 0

      return tabView
    }
  }

  companion object {
    fun create(parent: ViewGroup): TabboxViewHolder {
      // The inflated unit_tabbox layout must contain a view with the id android.R.id.tabhost,
      // because every lookup here uses it.
      return TabboxViewHolder(parent.inflate(R.layout.unit_tabbox))
    }
  }
}
