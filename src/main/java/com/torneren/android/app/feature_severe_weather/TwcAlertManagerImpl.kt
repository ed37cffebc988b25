/*
 * Every register, unregister and execute call ends in post. post sends a form with the Braze
 * device id, the product name and, for a registration, the latitude and longitude, on the IO
 * dispatcher. The result is whether the server answered with a 2xx status, and an IOException is
 * logged and gives false. Registering without a current location gives false and sends no request.
 * getZipForLocation and shouldUpdateTwcLocation do not go through post.
 */
package com.torneren.android.app.feature_severe_weather

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.braze.Braze
import com.torneren.android.app.data.network.ApiInitializer
import com.torneren.android.app.data.network.ContentApi
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Registers this device (its Braze device id) for TWC's storm-approaching and lightning-nearby
 * alerts at its location, through the "twc/alerts" endpoint of the content API host.
 */
class TwcAlertManagerImpl(
    private val context: Context,
    private val locationHelper: FusedLocationApiHelper
) : TwcAlertManager {

    /**
     * Uses the content API's timeout setting, which bounds the whole call.
     */
    private val client = OkHttpClient.Builder().callTimeout(ContentApi.TIMEOUT_SECONDS, TimeUnit.SECONDS).build()

    // The last known location is the freshest this app reads, whatever needFreshLocation asks.
    override suspend fun registerForStormApproaching(needFreshLocation: Boolean): Boolean =
        locationHelper.currentLocation?.let { executeStormApproaching(it) } ?: false

    override suspend fun unregisterForStormApproaching(): Boolean = post(STORM_APPROACHING, null)

    override suspend fun registerForNearbyLightning(needFreshLocation: Boolean): Boolean =
        locationHelper.currentLocation?.let { executeLightningNearby(it) } ?: false

    override suspend fun unregisterForNearbyLightning(): Boolean = post(LIGHTNING_NEARBY, null)

    @Suppress("DEPRECATION")
    override suspend fun getZipForLocation(location: Location): String = withContext(Dispatchers.IO) {
        // Asks for at most one result; no result or no postal code gives an empty string. Runs on
        // IO because the lookup blocks.
        Geocoder(context, Locale.US).getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.postalCode ?: ""
    }

    override suspend fun executeStormApproaching(location: Location): Boolean = post(STORM_APPROACHING, location)

    override suspend fun executeLightningNearby(location: Location): Boolean = post(LIGHTNING_NEARBY, location)

    override fun shouldUpdateTwcLocation(savedLatitude: Double, savedLongitude: Double, currentLocation: Location): Boolean {
        val distance = FloatArray(1)
        Location.distanceBetween(savedLatitude, savedLongitude, currentLocation.latitude, currentLocation.longitude, distance)
        // The test is strictly greater: points exactly 1000 m apart give false, and 1000.5 m gives
        // true.
        return distance[0] > UPDATE_DISTANCE_METERS
    }

    /** Registers the device for the alert at the location, or unregisters it when there is none. */
    private suspend fun post(product: String, location: Location?): Boolean = withContext(Dispatchers.IO) {
        val form = FormBody.Builder()
            .add("device", Braze.getInstance(context).deviceId)
            .add("product", product)
        if (location != null) {
            form.add("lat", location.latitude.toString()).add("lng", location.longitude.toString())
        }
        // The base URL is joined directly to "twc/alerts", so it must end with a slash for the
        // path to come out right.
        val request = Request.Builder()
            .url(ApiInitializer.getCurrentApiParams(context).baseUrl + "twc/alerts")
            .post(form.build())
            .build()
        try {
            // use closes the response; only its status is read, never its body.
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            Timber.w(e, "twc $product")
            false
        }
    }

    private companion object {
        const val STORM_APPROACHING = "storm-approaching"
        const val LIGHTNING_NEARBY = "lightning-nearby"
        const val UPDATE_DISTANCE_METERS = 1000f
    }
}
