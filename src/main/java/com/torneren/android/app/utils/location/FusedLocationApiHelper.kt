/*
 * Reports the freshest last-known location across the enabled location providers, or null without
 * location permission.
 */
package com.torneren.android.app.utils.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions

/** The device's last known location, when the app may read it. */
class FusedLocationApiHelper(private val context: Context) {
    val currentLocation: Location?
        @SuppressLint("MissingPermission")
        get() {
            // The lint warning is suppressed because of this check. Without the permission,
            // getLastKnownLocation throws a SecurityException.
            if (!context.hasLocationPermissions()) return null
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Providers with no fix are skipped. The newest by time wins, and the result is null
            // when no provider has one.
            return manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        }
}
