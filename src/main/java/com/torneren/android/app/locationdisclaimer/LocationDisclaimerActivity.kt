/*
 * Shows a location-permission disclaimer screen and closes it with a result once the user finishes
 * with it. The launching intent supplies a request reason and a background-permission flag.
 * Together with the current permission grants, these decide which of two fragments goes into
 * disclaimerRoot. The activity finishes only when an Onboarding.GoToNextPageCommand arrives on the
 * event bus. It listens only between onStart and onStop, and the back key is ignored, so that
 * event is the only way out.
 */
package com.torneren.android.app.locationdisclaimer

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.elnefen.android.hub.androidutils.permissions.hasLocationAndBackgroundLocationPermissions
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.onboarding.OnboardingLocationFragment
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.support.events.Onboarding
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class LocationDisclaimerActivity : HTVActivity() {

    override val mobileAdhesionAdContainerId: Int? = com.elnefen.android.kmbc.R.id.ad_frag_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_disclaimer)

        // Initialize the fragment
        val requestReason =
            intent.getIntExtra(
                "permission_request_reason",
                47
            )
        // An intent without this extra counts as not needing background permission.
        val needsBgLocationPermissionToo: Boolean =
            intent.getBooleanExtra(
                "need_bg_permission",
                false
            )
        // Timber.tag applies only to the next log call, so it must come directly before the d()
        // call.
        Timber.tag(LOG_TAG)
        Timber.d("needsBgLocationPermissionToo: $needsBgLocationPermissionToo")

        showDisclaimerFragment(requestReason, needsBgLocationPermissionToo)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means commands posted while the screen is
        // stopped are not received.
        registerToEventBus(this)
    }

    override fun onStop() {
        unregisterFromEventBus(this)
        super.onStop()
    }

    /**
     * The empty override swallows back presses, so the screen can't be left by going back.
     */
    override fun onBackPressed() {
        // Disable.
    }

    private fun showDisclaimerFragment(requestReason: Int, needsBgLocationPermissionToo: Boolean) {
        // After recreation the framework restores the earlier fragment into disclaimerRoot, and
        // adding another would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.disclaimerRoot) != null)
            return

        supportFragmentManager.beginTransaction().let { transaction ->
            transaction.add(
                R.id.disclaimerRoot,
                createDisclaimerFragment(requestReason, needsBgLocationPermissionToo)
            )
            transaction.commit()
        }
    }

    /**
     * Both permissions granted gives the update fragment. Foreground-only gives onboarding when
     * the caller needs background permission, and the update fragment otherwise. No foreground
     * permission always gives onboarding. Example: foreground granted with need_bg_permission true
     * gives OnboardingLocationFragment with needBackgroundLocationPermission true.
     */
    private fun createDisclaimerFragment(requestReason: Int, needsBgLocationPermissionToo: Boolean): Fragment {
        return if (hasLocationAndBackgroundLocationPermissions())
            LocationDisclaimerUpdateFragment()
        else if (hasLocationPermissions()) {
            if (needsBgLocationPermissionToo)
                OnboardingLocationFragment().apply {
                    this.requestReason = requestReason
                    this.needBackgroundLocationPermission = needsBgLocationPermissionToo
                }
            else
                LocationDisclaimerUpdateFragment()
        } else
            OnboardingLocationFragment().apply {
            this.requestReason = requestReason
            this.needBackgroundLocationPermission = needsBgLocationPermissionToo
        }
    }

    @Subscribe
    fun onGoToNextPageCommand(event: Onboarding.GoToNextPageCommand) {
        logEventReceived(this, event)
        // The result code comes from whichever fragment posted the command.
        setResult(event.resultCode)
        finish()
    }
}
