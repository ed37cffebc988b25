/*
 * Shows and saves the severe-weather alert settings. onCreate fills the three switches and the ZIP
 * boxes from shared preferences. save runs the storm and lightning registrations in turn, writes
 * follow-me and the ZIP codes, hides the loading view and shows a toast. Storm and lightning flags
 * are stored only after the manager confirms, while follow-me and the ZIP codes are stored
 * whatever the outcome.
 */
package com.torneren.android.app.feature_severe_weather

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.R
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.databinding.ActivitySevereWeatherBinding
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.kotlinextensions.setVisible
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Severe-weather alerts: follow-me, the TWC storm-approaching and lightning-nearby registrations
 * and up to three ZIP codes, kept on save.
 */
class SevereWeatherAlertsActivity : HTVMainAppbarActivity() {

    override val appbarId: Int = R.id.appbar
    override val actionbarTrayId: Int? = R.id.actionbar_tray_frag
    override val mobileAdhesionAdContainerId: Int? = com.elnefen.android.kmbc.R.id.ad_frag_container

    private lateinit var binding: ActivitySevereWeatherBinding
    private val twcAlertManager: TwcAlertManager by inject()
    private val prefs get() = SharedPrefsUtils.prefs
    /**
     * Built anew on each read, and usable only after binding is inflated in onCreate.
     */
    private val zipBoxes get() = listOf(binding.zipBox1, binding.zipBox2, binding.zipBox3)

    companion object {
        const val PREF_FOLLOW_ME = "severe_weather_follow_me"
        const val PREF_STORM_APPROACHING = "severe_weather_storm_approaching"
        const val PREF_LIGHTNING_NEARBY = "severe_weather_lightning_nearby"
        const val PREF_ZIP_CODES = "severe_weather_zip_codes"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySevereWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupAppbar(false, false, getString(R.string.severe_weather_header))

        meta = Meta().apply {
            ad_cat = "utility/alerts"
            ad_dfp_tagV2 = "utility/alerts"
            analytics_screenname = "utility/alerts/severe-weather"
        }
        dataType = "channel"
        sendScreenViewAnalytics()
        setupMobileAdhesionAd()

        binding.followMeSwitch.isChecked = prefs.getBoolean(PREF_FOLLOW_ME, false)
        binding.stormapproachingSwitch.isChecked = prefs.getBoolean(PREF_STORM_APPROACHING, false)
        binding.lightningnearbySwitch.isChecked = prefs.getBoolean(PREF_LIGHTNING_NEARBY, false)
        // Saved codes fill the boxes in order, so two codes leave the third box as laid out.
        getZipCodes().forEachIndexed { index, zip -> zipBoxes[index].setText(zip) }

        binding.saveBt.setOnClickListener { save() }
    }

    /**
     * Empty pieces are dropped: "12345,,67890" gives two codes, and an unset or empty preference
     * gives none.
     */
    private fun getZipCodes(): List<String> =
        prefs.getString(PREF_ZIP_CODES, null)?.split(',')?.filter { it.isNotEmpty() }.orEmpty()

    private fun save() {
        binding.severeWeatherLoadingUI.setVisible(true)
        launch {
            // Storm runs before lightning, and each waits for its own call to finish.
            val stormSaved = updateRegistration(binding.stormapproachingSwitch, PREF_STORM_APPROACHING,
                { twcAlertManager.registerForStormApproaching(true) }, { twcAlertManager.unregisterForStormApproaching() })
            val lightningSaved = updateRegistration(binding.lightningnearbySwitch, PREF_LIGHTNING_NEARBY,
                { twcAlertManager.registerForNearbyLightning(true) }, { twcAlertManager.unregisterForNearbyLightning() })
            // Empty boxes are left out.
            val zipCodes = zipBoxes.map { it.text.toString() }.filter { it.isNotBlank() }
            // Kept codes are not trimmed, and they are joined with a bare comma to match the split
            // in getZipCodes.
            prefs.edit()
                .putBoolean(PREF_FOLLOW_ME, binding.followMeSwitch.isChecked)
                .putString(PREF_ZIP_CODES, zipCodes.joinToString(","))
                .apply()
            binding.severeWeatherLoadingUI.setVisible(false)
            // The saved toast needs both results to be true, and a switch skipped as unchanged
            // counts as true.
            showHtvToast(if (stormSaved && lightningSaved) R.string.severe_weather_saved else R.string.severe_weather_not_registered)
        }
    }

    /**
     * Registers or unregisters an alert whose switch differs from the kept state; when that
     * fails the switch goes back.
     */
    private suspend fun updateRegistration(
        switch: SwitchCompat,
        key: String,
        register: suspend () -> Boolean,
        unregister: suspend () -> Boolean
    ): Boolean {
        val wanted = switch.isChecked
        // An unchanged switch makes no call and counts as success.
        if (wanted == prefs.getBoolean(key, false)) return true
        val done = if (wanted) register() else unregister()
        // With the switch on, the kept value false and register returning false, the kept value
        // stays false, the switch goes back off and save shows the not-registered toast.
        if (done) prefs.edit().putBoolean(key, wanted).apply() else switch.isChecked = !wanted
        return done
    }
}
