/*
 * Launcher screen that routes on the walkthrough flag. When the flag is set, it opens the main
 * screen and finishes. Otherwise it shows a two-page pager and advances one page for each
 * GoToNextPageCommand received, listening to the event bus only between onStart and onStop. After
 * the last page it sets the flag, which MainActivity also reads, and starts the onboarding
 * conversation.
 */
package com.torneren.android.app.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.ActivitySplashBinding
import com.torneren.android.app.df_onboarding.ui.OnboardingConversationActivity
import com.torneren.android.app.support.events.Onboarding
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.SharedPrefsUtils
import org.greenrobot.eventbus.Subscribe

/**
 * The launcher: on first run the walkthrough (location, then the menu with the thanks message), then
 * the onboarding chat; later runs go straight to the main screen.
 */
class SplashActivity : HTVActivity() {
    /**
     * Only assigned when the walkthrough is shown; the early return leaves it unset.
     */
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SharedPrefsUtils.prefs.getBoolean(PREF_WALKTHROUGH_DONE, false)) {
            Navigator.startMainActivity(this)
            finish(false)
            // Without this return, the pager would be built for an activity that is already
            // finishing.
            return
        }
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.welcomePager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = PAGE_COUNT

                // Page 0 asks for location; page 1 shows the menu with the thanks message.
                override fun getItem(position: Int): Fragment =
                    if (position == 0) OnboardingLocationFragment() else OnboardingHamburgerFragment.create(showThanksMessage = true)
            }
        binding.welcomePagerIndicator.max = PAGE_COUNT
        // The indicator counts pages from 1, so page 0 shows 1 of 2.
        binding.welcomePagerIndicator.progress = 1
    }

    override fun onStart() {
        super.onStart()
        registerToEventBus(this)
    }

    override fun onStop() {
        unregisterFromEventBus(this)
        super.onStop()
    }

    @Subscribe
    fun onGoToNextPageCommand(event: Onboarding.GoToNextPageCommand) {
        logEventReceived(this, event)
        // For example, from page 0, next is 1, so the pager moves and the indicator shows 2. From
        // page 1, next is 2, so the walkthrough ends.
        val next = binding.welcomePager.currentItem + 1
        if (next < PAGE_COUNT) {
            binding.welcomePager.currentItem = next
            binding.welcomePagerIndicator.progress = next + 1
        } else {
            // Written before leaving, so a later launch goes straight to the main screen.
            SharedPrefsUtils.prefs.edit().putBoolean(PREF_WALKTHROUGH_DONE, true).apply()
            startActivity(Intent(this, OnboardingConversationActivity::class.java))
            finish(false)
        }
    }

    companion object {
        private const val PAGE_COUNT = 2
        const val PREF_WALKTHROUGH_DONE = "walkthrough_done"
    }
}
