/*
 * Gives the screens one base that injects navigation, deeplink and weather services, and marks the
 * resumed screen in Foreground and registers it for Braze in-app messages between resume and
 * pause. It runs two coroutine scopes: the delegated MainScope lives until onDestroy, while
 * onStopScope is replaced on each start and cancelled on stop. A location request records what was
 * asked and refused in PermissionInfoDataStore, then posts a bus event and calls the subclass
 * hook.
 */
package com.torneren.android.app.application

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.ADHESION_BANNER
import com.torneren.android.app.ads_analytics.AnalyticsService
import com.torneren.android.app.ads_analytics.setupAd
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.data.network.WeatherDataGetter
import com.torneren.android.app.support.events.LocationPermissionRequestFinishedEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.Foreground
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.inject

/**
 * Base of the app's screens: the app and its services, the screen's ad and analytics meta, the
 * adhesion ad, the location permission request and a coroutine scope tied to the screen.
 */
abstract class HTVActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Null means the screen has no adhesion ad, and setupMobileAdhesionAd returns at once.
     */
    open val mobileAdhesionAdContainerId: Int? = null
    /**
     * False skips both the Braze register in onResume and the unregister in onPause.
     */
    open val shouldRegisterToInAppMessages: Boolean = true
    open val pgType: String? = null

    /**
     * Read by the ad setup and by screen-view analytics, so set it before calling either.
     */
    var meta: Meta? = null
    var dataType: String? = null

    val app: Application
        get() = application as Application
    val deeplinkSolver: DeeplinkSolver by inject()
    val navigator: INavigator by inject()
    val weatherDataGetter: WeatherDataGetter by inject()
    private val permissionInfoDataStore: PermissionInfoDataStore by inject()

    /** Cancelled when the screen stops, and made anew when it starts. */
    var onStopScope: CoroutineScope = MainScope()
        private set

    override fun onStart() {
        super.onStart()
        // Cancelling again is harmless after onStop, and a fresh scope is needed because a
        // cancelled one starts no new coroutines.
        onStopScope.cancel()
        onStopScope = MainScope()
    }

    override fun onResume() {
        super.onResume()
        Foreground.activeActivity = this
        if (shouldRegisterToInAppMessages) BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    override fun onPause() {
        if (shouldRegisterToInAppMessages) BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
        // Clears it only while it still points here, so this pause never clears a screen resumed
        // after it.
        if (Foreground.activeActivity === this) Foreground.activeActivity = null
        super.onPause()
    }

    override fun onStop() {
        onStopScope.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels the delegated MainScope, ending every coroutine launched on the screen itself.
        cancel()
        super.onDestroy()
    }

    /** Finishes the screen; without [animate] it leaves with no transition. */
    fun finish(animate: Boolean) {
        finish()
        if (!animate) overridePendingTransition(0, 0)
    }

    fun sendScreenViewAnalytics() {
        // The screen name comes from the meta, else from the screen's title.
        AnalyticsService.getInstance().sendScreenView(meta, meta?.analytics_screenname ?: title.toString(), dataType)
    }

    fun setupMobileAdhesionAd() {
        val container = mobileAdhesionAdContainerId?.let { findViewById<ViewGroup>(it) } ?: return
        // The callback's Boolean sets the container's visibility; pgType falls back to "section".
        setupAd(this, null, 0, null, container, ADHESION_BANNER, "1", pgType ?: "section", meta) {
            container.setVisible(it)
        }
    }

    fun showHtvToast(@StringRes message: Int) = showHtvToast(getString(message))

    fun showHtvToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    fun requestLocationPermission(requestCode: Int) {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Records both permissions before the dialog shows, so they count as asked even if it is
        // never answered.
        permissionInfoDataStore.onPermissionsAsked(permissions.toList())
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A permission counts as never-ask-again when it was not granted and the system shows no
        // rationale, e.g. denied with "don't ask again"; a missing result counts as not granted.
        permissions.forEachIndexed { i, permission ->
            if (grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
            ) permissionInfoDataStore.onPermissionNeverAskAgain(permission)
        }
        finishedLocationPermissionRequest(requestCode)
    }

    /** Tells the screen and the event bus that the location permission request is over. */
    fun finishedLocationPermissionRequest(requestCode: Int) {
        // The bus event goes out before the screen's own hook runs.
        postEvent(this, LocationPermissionRequestFinishedEvent(requestCode))
        onLocationPermissionRequestFinished(requestCode)
    }

    /**
     * Override to react once the request is over, granted or not; the default does nothing.
     */
    open fun onLocationPermissionRequestFinished(requestCode: Int) {}
}
