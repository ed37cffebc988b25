package com.torneren.android.app.feed.main

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.R
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.locationdisclaimer.LocationDisclaimerActivity
import com.torneren.android.app.onboarding.SplashActivity
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.app.utils.location.LocationDisclaimerManager
import kotlinx.coroutines.launch

/** The main screen: the main feed, with the navigation drawer of the config menu. */
class MainActivity : BaseFeedActivity() {
    override val layoutFileId: Int = R.layout.activity_main

    override val feedType: String? = "main"

    override val screenTitle: String by lazy { titleFromIntent(getString(R.string.feed_title_main)) }

    override fun getRecyclerView(): RecyclerView = findViewById(R.id.customFeedRecycler)

    override fun setupAppbar() = setupAppbar(isHome = true, hasTabs = false, tabTitle = screenTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch {
            app.appConfigJob.join()
            // After the walkthrough, a newer location disclaimer than the accepted one shows its
            // update page while location is allowed.
            if (SharedPrefsUtils.prefs.getBoolean(SplashActivity.PREF_WALKTHROUGH_DONE, false) && hasLocationPermissions() &&
                LocationDisclaimerManager.isNewerThanAccepted(app.appConfig?.location_disclaimer_version)
            ) startActivity(Intent(this@MainActivity, LocationDisclaimerActivity::class.java))
        }
    }
}
