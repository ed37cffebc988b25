/*
 * Runs the location step of onboarding: it shows a disclaimer taken from the app config and then
 * either requests location permission or moves on. The Enable button asks the HTVActivity for
 * permission and subscribes this fragment to the event bus. The answering
 * LocationPermissionRequestFinishedEvent unsubscribes it, sends an analytics event and advances.
 * The Later button skips ahead with RESULT_CANCELED. Every path to the next page goes through
 * callNextScreen, which first records the disclaimer version as accepted.
 */
package com.torneren.android.app.onboarding

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.elnefen.android.hub.androidutils.permissions.hasLocationAndBackgroundLocationPermissions
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.support.events.LocationPermissionRequestFinishedEvent
import com.torneren.android.app.support.events.Onboarding
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.ViewUtils
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityInfo
import com.torneren.android.app.utils.location.LocationDisclaimerManager
import com.torneren.android.app.utils.setStringWithHrefs

import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getKoin as getDefaultScope

class OnboardingLocationFragment : Fragment() {

    /**
     * Resolved from the Koin default scope on first use, so nothing is fetched until an analytics
     * event is actually sent.
     */
    val firebaseAnalyticsManager: FirebaseAnalyticsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDefaultScope().get<FirebaseAnalyticsManager>()
    }

    /**
     * True only between registerToEventBus in askForLocationPermission and stopListening, so each
     * registration is undone at most once.
     */
    private var isListeningEventBus = false
    /**
     * When true, the Enable button prompts even if foreground location is already granted; it
     * stays false unless set from outside.
     */
    var needBackgroundLocationPermission = false
    /**
     * Captured just before the prompt and compared in onLocationPermissionDenied with the value
     * read after it.
     */
    private var shouldShowRationale_beforePrompt: Boolean = false
    /**
     * Passed unchanged to HTVActivity.requestLocationPermission.
     */
    var requestReason = 47

    /**
     * Stays -1 when the app config or its disclaimer version is missing.
     */
    private var disclaimerVersion = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the instance retained, isListeningEventBus and the rationale flag survive a
        // configuration change that happens while a prompt is open.
        retainInstance = true
    }

    override fun onDestroy() {
        // Drops any pending subscription so the event bus no longer delivers to a destroyed
        // fragment.
        stopListening()
        super.onDestroy()
    }

    private fun stopListening() {
        if (isListeningEventBus) {
            unregisterFromEventBus(this)
            isListeningEventBus = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_walkthrough_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as HTVActivity
        // The configured text wins; the string resource is used only when appConfig or its
        // location_disclaimer is null.
        var locationDisclaimer =
            Application.INSTANCE.appConfig?.location_disclaimer ?: getString(R.string.walkthrough_location_text2)

        // From Android 10 (API 29) on, a sentence about always-allowed location is appended to
        // whichever text was chosen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            locationDisclaimer += " Some features may not work as expected if location access is not allowed all the time."
        }

        disclaimerVersion = Application.INSTANCE.appConfig?.location_disclaimer_version ?: -1

        setStringWithHrefs(
            activity,
            locationDisclaimer,
            requireView().findViewById<TextView>(R.id.onboardingLocationDisclaimerTV),
            false
        )

        // If both permissions are held, or foreground is held and background is not required, the
        // page advances. Otherwise it prompts. Example: foreground granted,
        // needBackgroundLocationPermission true and background missing leads to a prompt.
        requireView().findViewById<Button>(R.id.onboardingLocationEnableBt).setOnClickListener {
            if (!it.context.hasLocationAndBackgroundLocationPermissions()) {
                if (!it.context.hasLocationPermissions() || needBackgroundLocationPermission) {
                    askForLocationPermission()
                } else {
                    callNextScreen()
                }
            } else {
                callNextScreen()
            }
        }

        requireView().findViewById<Button>(R.id.onboardingLocationLaterBt).apply {
            this.text = ViewUtils.getUnderlinedSpannable(getString(R.string.walkthrough_button_later))
            setOnClickListener {
                // Skipping still calls callNextScreen, so the disclaimer version is marked
                // accepted here too.
                firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserBypassedLocationServicesOnboarding())
                callNextScreen(Activity.RESULT_CANCELED)
            }
        }
        requireView().findViewById<View>(R.id.onboardingLocationTopTitleTV).setAccessibilityInfo(true)
    }

    private fun callNextScreen(resultCode: Int = Activity.RESULT_OK) {
        // Runs before the page change on both the OK and the CANCELED path, using -1 when no
        // version was configured.
        LocationDisclaimerManager.onUserAcceptedLocationDisclaimer(disclaimerVersion)
        postEvent(this, Onboarding.GoToNextPageCommand(resultCode))
    }

    private fun askForLocationPermission() {
        val activity = getActivity()

        if (activity is HTVActivity) {
            // Read before the request so that the denied branch can compare it with the value
            // after the user answers.
            shouldShowRationale_beforePrompt =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            // Nothing is requested or subscribed when the host is not an HTVActivity.
            activity.requestLocationPermission(requestReason)
            isListeningEventBus = true
            registerToEventBus(this)
        }
    }

    @Subscribe
    fun onLocationPermissionRequestFinished(event: LocationPermissionRequestFinishedEvent) {
        logEventReceived(this, event)
        // Unsubscribes first, so a later event of the same type is not handled again by this
        // fragment.
        stopListening()

        // Only foreground permission picks the branch; background permission is not checked here.
        if (requireContext().hasLocationPermissions()) {
            onLocationPermissionGranted()
        } else {
            onLocationPermissionDenied()
        }
    }

    private fun onLocationPermissionGranted() {
        firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserEnabledLocationServicesOnboarding())
        callNextScreen()
    }

    private fun onLocationPermissionDenied() {
        firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserBypassedLocationServicesOnboarding())

        // Posted before the rationale check, whatever that check then does.
        callNextScreen()

        activity?.also {

            val shouldShowRationale_afterPrompt =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    it, android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            // Only when neither the before nor the after value allowed a rationale are the app's
            // system settings opened; the other three combinations do nothing. Example: a first
            // denial with before false and after true opens nothing.
            when {
                (shouldShowRationale_beforePrompt && shouldShowRationale_afterPrompt) -> {
                    // "Don't Allow" button was pressed by a user (could tap repeatedly)
                }
                (shouldShowRationale_beforePrompt && !shouldShowRationale_afterPrompt) -> {
                    // "Don't ask again" checkbox was marked so "Deny" became "Deny and Don't ask again", then "Don't Allow" was pressed by a user
                    // But also can happen when user pressed "Don't Allow" at least 2 times and then "Allow" at last
                }
                (!shouldShowRationale_beforePrompt && shouldShowRationale_afterPrompt) -> {
                    // Reinstalled app, Previously user might have marked "Don't ask again"
                    // User tapped on "Don't Allow" (only one time)
                }
                (!shouldShowRationale_beforePrompt && !shouldShowRationale_afterPrompt) -> {
                    // First app start, no permissions were asked yet
                    // User granted location permission
                    // User disabled location permission from Settings
                    // User tapped on "Don't Allow" (rare case)
                    Navigator.openAppSystemSettings(it)
                }
                else -> {
                    // There is no case like this
                }
            }
        }
    }
}
