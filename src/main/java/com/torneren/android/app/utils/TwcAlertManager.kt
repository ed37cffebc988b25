/*
 * Declares suspend operations that register or unregister storm-approaching and nearby-lightning
 * alerts and report each result as a Boolean, plus location helpers: a zip lookup and a check
 * against saved coordinates.
 */
package com.torneren.android.app.utils

import android.location.Location

/**
 * Wrapper for TWC alerts nearby registration.
 */
interface TwcAlertManager {
    suspend fun registerForStormApproaching(needFreshLocation: Boolean): Boolean
    suspend fun unregisterForStormApproaching(): Boolean
    suspend fun registerForNearbyLightning(needFreshLocation: Boolean): Boolean
    suspend fun unregisterForNearbyLightning(): Boolean
    suspend fun getZipForLocation(location: Location): String
    suspend fun executeStormApproaching(location: Location): Boolean
    suspend fun executeLightningNearby(location: Location): Boolean
    fun shouldUpdateTwcLocation(
        savedLatitude: Double,
        savedLongitude: Double,
        currentLocation: Location
    ): Boolean
}
