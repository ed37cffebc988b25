/*
 * Shows the location disclaimer together with the app's current location-permission status, and
 * offers three actions: accept, open the system app settings, or close the app. The disclaimer
 * text and its version come from the app config, with a string-resource fallback for the text.
 * Accepting records that version with LocationDisclaimerManager and posts GoToNextPageCommand,
 * which LocationDisclaimerActivity handles by finishing. The status line is rebuilt in every
 * onResume, so a change made in system settings shows on return.
 */
package com.torneren.android.app.locationdisclaimer

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.elnefen.android.hub.androidutils.permissions.hasBackgroundLocationPermissions
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.R
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.support.events.Onboarding
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.app.utils.ViewUtils
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.location.LocationDisclaimerManager

import kotlinx.android.synthetic.main.fragment_walkthrough_location_update.*

class LocationDisclaimerUpdateFragment : Fragment() {

    // The value stays -1 until setupDisclaimerTV runs, and remains -1 when the config has no
    // version. Whatever it holds is what the agree button reports.
    private var disclaimerVersion = -1

    // Each read queries the context again, so results are never stale. requireContext throws if
    // the fragment is detached.
    private val hasLocationPermission: Boolean
        get() = requireContext().hasLocationPermissions()

    private val hasBackgroundLocationPermission: Boolean
        get() = requireContext().hasBackgroundLocationPermissions()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance keeps disclaimerVersion across activity recreation instead of
        // building a new fragment.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(
            R.layout.fragment_walkthrough_location_update, container, false
        )
    }

    // The synthetic view properties resolve only once the view exists, so all wiring happens here
    // rather than in onCreate.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupDisclaimerTV()
        setupAgreeBt()
        setupAppSettingsBt()
        setupCloseAppBt()
    }

    override fun onResume() {
        super.onResume()

        setupLocationStatusTV()
    }

    private fun setupDisclaimerTV() {
        val activity: HTVActivity = requireActivity() as HTVActivity

        var disclaimerInfo: String = activity.app.appConfig?.location_disclaimer ?:
                    getString(R.string.walkthrough_location_text2)
        // The version is read from Application.INSTANCE, while the text comes from the host
        // activity's app.
        disclaimerVersion = Application.INSTANCE.appConfig?.location_disclaimer_version ?: -1

        // Only API 29 and above offer the all-the-time background location choice, so the sentence
        // is appended only there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            disclaimerInfo += " Some features may not work as expected if location access is not allowed all the time."

        setStringWithHrefs(activity, disclaimerInfo, locationUpdateDisclaimerTV, false)
    }

    private fun setupAgreeBt() {
        locationUpdateAgreeBt.setOnClickListener {
            LocationDisclaimerManager.onUserAcceptedLocationDisclaimer(
                disclaimerVersion)
            // The hosting activity's subscriber turns this into setResult and finish.
            postEvent(this, Onboarding.GoToNextPageCommand())
        }
    }

    private fun setupLocationStatusTV() {
        locationUpdateStatusTV.setVisible(true)

        // Without foreground permission the status is always "Never (deny)", even if background
        // permission is granted. Foreground with background gives "Allow all the time".
        val statusStr = when {
            hasLocationPermission ->
                if (hasBackgroundLocationPermission)
                    "Allow all the time"
                else
                    "Allow only while using the app"
            else -> "Never (deny)"
        }

        // The status string fills the format argument of the location_update_status resource.
        locationUpdateStatusTV.text = String.format(getString(R.string.location_update_status), statusStr)
    }

    private fun setupAppSettingsBt() {
        locationUpdateAppSettingsBt.setVisible(true)
        locationUpdateAppSettingsBt.text =
            ViewUtils.getUnderlinedSpannable(getString(R.string.location_update_appsettings))

        locationUpdateAppSettingsBt.setOnClickListener {
            // Nothing happens when the fragment has no context.
            context?.let { Navigator.openAppSystemSettings(it) }
        }
    }

    private fun setupCloseAppBt() {
        locationUpdateCloseAppBt.text =
            ViewUtils.getUnderlinedSpannable(getString(R.string.location_update_closeapp))

        locationUpdateCloseAppBt.setOnClickListener {
            Navigator.closeApplication(activity)
        }
    }
}
