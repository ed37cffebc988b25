/*
 * Runs the settings screen: it shows app and station info, opens privacy, terms and opt-out pages,
 * composes bug-report and news-tip emails, and toggles autoplay video. onCreate builds the views
 * and wires listeners, then reacts to SettingsViewModel's viewState and events, while onStart
 * resets the hidden tap counter and asks the model to reload. A hidden tap sequence on the version
 * label cycles the stored API mode, and the feature mode is confirmed through a dialog that edits
 * the feature domain. enableApiConfig is the single place where a new mode is saved, pushed to the
 * weather getter and broadcast.
 */
package com.torneren.android.app.activity.settings

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.braze.Braze
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.R
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.activity.settings.presentation.Event
import com.torneren.android.app.activity.settings.presentation.SettingsViewModel
import com.torneren.android.app.activity.settings.presentation.ViewState
import com.torneren.android.app.activity.settings.push.PushSettingsActivity
import com.torneren.android.app.ads_analytics.AnalyticsService
import com.torneren.android.app.ads_analytics.HTVEventTrackingUtils
import com.torneren.android.app.data.network.ApiInitializer
import com.torneren.android.app.databinding.ActivitySettingsBinding
import com.torneren.android.app.databinding.LayoutFeatureSwitcherBinding
import com.torneren.android.app.df_onboarding.ui.DialogFlowTestActivity
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.SharedPrefsUtils
import com.torneren.android.app.utils.ViewUtils
import com.torneren.android.app.utils.browse
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.email
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityInfo
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SettingsActivity : HTVMainAppbarActivity() {

    private lateinit var binding: ActivitySettingsBinding
    private val articleDetailsSettings: ArticleDetailSettings by inject()

    companion object {
        // Taps on the version views needed before the API mode advances; the counter resets after
        // each switch, so every further 8 taps advance once more.
        private const val NUMBER_OF_CLICKS_TO_CHANGE_API_MODE = 8
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    /**
     * Counts version taps toward NUMBER_OF_CLICKS_TO_CHANGE_API_MODE and is shared by the label
     * and value views.
     */
    private var clickedTimes: Int = 0
    private val viewModel: SettingsViewModel by viewModel()

    override val appbarId: Int = R.id.appbar
    override val actionbarTrayId: Int = R.id.actionbar_tray_frag
    override val mobileAdhesionAdContainerId: Int = com.elnefen.android.kmbc.R.id.ad_frag_container

    override val shouldHaveCCPAButton: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupAppbar(false, true, getString(R.string.settings_appbar_title))

        // populateViews runs before setClickListeners, so setting the autoplay switch's initial
        // state does not reach the listener and does not write settings or send tracking.
        populateViews()
        setClickListeners()
        // setupMeta assigns meta before the ad check below reads it; with ad_cat set to
        // "utility/settings" the blank test fails, so the ad container is shown and the adhesion
        // ad is set up.
        setupMeta()

        sendScreenViewAnalytics()
        checkModeLabel()

        with(meta) {
            if (this?.ad_cat.isNullOrBlank()) {
                binding.adFragContainer.visibility = View.GONE
            } else {
                binding.adFragContainer.visibility = View.VISIBLE
                setupMobileAdhesionAd()
            }
        }

        doOnChange(viewModel.viewState, ::onViewStateChanged)
        doOnChange(viewModel.events, ::handleEvent)
    }

    override fun onStart() {
        super.onStart()
        // Clearing the counter here means taps made before leaving the screen do not count toward
        // a mode switch on return.
        clickedTimes = 0
        viewModel.reloadData()
    }

    private fun onViewStateChanged(viewState: ViewState) {
        val stationPhoneNumber = viewState.stationPhoneNumber
        val btnCallStation = binding.callStationBt
        // A blank number hides the button, but its text is still formatted, so the resource string
        // is filled with an empty number.
        btnCallStation.setVisible(stationPhoneNumber.isNotBlank())
        btnCallStation.text = getString(R.string.settings_btn_call_station, stationPhoneNumber)
    }

    private fun handleEvent(event: Event) {
        // Only DialNumber is handled; any other event type is ignored.
        if (event is Event.DialNumber) {
            navigator.openPhoneDialer(this, event.phoneNumber)
        }
    }

    private fun populateViews() {
        binding.privacyTv.text = ViewUtils.getUnderlinedSpannable(getString(R.string.settings_privacy))
        binding.conditionsTv.text = ViewUtils.getUnderlinedSpannable(getString(R.string.settings_terms))
        binding.versionValueTv.text = "5.6.46"

        binding.autoplaySwitch.isChecked = articleDetailsSettings.isAutoplayVideoEnabled

        // The opt-out link is shown only when appConfig exists and ccpa_nav is true; otherwise it
        // keeps its visibility from the layout. A null ccpa_navtext gives an empty underlined
        // text.
        app.appConfig?.also { appConfig ->
            if (appConfig.ccpa_nav) {
                binding.ccpaTv.text = ViewUtils.getUnderlinedSpannable(appConfig.ccpa_navtext ?: "")
                binding.ccpaTv.setVisible(true)
            }
        }

        binding.settingsScreenConfigureLabelTV.setAccessibilityInfo(true)
        binding.settingsScreenContactUsLabelTV.setAccessibilityInfo(true)
        binding.settingsScreenAboutLabelTV.setAccessibilityInfo(true)
    }

    private fun setupMeta() {
        meta = Meta().apply {
            ad_cat = "utility/settings"
            ad_dfp_tagV2 = "utility/settings"
            analytics_screenname = "utility/settings"
        }
        dataType = "channel"
    }

    private fun setClickListeners() {
        val deviceId = Braze.getInstance(this).deviceId
        // The opt-out URL is built once, when the listeners are set: a base value B and device id
        // D give "B?coreappand=D". With no config or no base URL it is empty, and that empty
        // string is what browse receives.
        val url: String = app.appConfig?.ccpa_appurldroid?.let { ccpaAppUrlDroid ->
            "$ccpaAppUrlDroid?coreappand=$deviceId"
        } ?: ""

        binding.configPushBt.setOnClickListener {
            startPushSettingsActivity()
        }
        binding.sendBugsBt.setOnClickListener { onButtonBugsClicked() }
        binding.callStationBt.setOnClickListener {
            viewModel.onCallStationClicked()
        }
        binding.sendTipsBt.setOnClickListener { onButtonTipsClicked() }
        binding.privacyTv.setOnClickListener { browse(app.appConfig?.connect_privacy_url ?: "") }
        binding.conditionsTv.setOnClickListener { browse(app.appConfig?.connect_terms_url ?: "") }
        binding.ccpaTv.setOnClickListener { browse(url) }
        // Any user toggle also clears the autoplay modal flag, so turning autoplay on or off
        // counts as having answered that prompt.
        binding.autoplaySwitch.setOnCheckedChangeListener { _, isChecked ->
            articleDetailsSettings.isAutoplayVideoEnabled = isChecked
            HTVEventTrackingUtils.setEnabledAutoplayVideos(isChecked)
            articleDetailsSettings.shouldDisplayAutoplayVideosModal = false
        }
        binding.serverValueTv.setOnLongClickListener {
            // if feature mode is set, provide edit option, instead of toggling api
            if (SharedPrefsUtils.getApiMode() == "feature") {
                showFeatureDialog()
            }
            // The long press is consumed even when the mode is not feature, so nothing else reacts
            // to it.
            true
        }

        binding.versionLabelTv.setOnClickListener { onVersionLabelClicked() }
        binding.versionValueTv.setOnClickListener { onVersionLabelClicked() }

        // A long press on either version view opens the dialog-flow test screen, separate from the
        // tap counter.
        binding.versionLabelTv.setOnLongClickListener { startDialogFlowTestActivity(); true }
        binding.versionValueTv.setOnLongClickListener { startDialogFlowTestActivity(); true }
    }

    private fun startPushSettingsActivity() {
        startActivity(Intent(this, PushSettingsActivity::class.java))
    }

    private fun startDialogFlowTestActivity() {
        startActivity(Intent(this, DialogFlowTestActivity::class.java))
    }

    private fun onVersionLabelClicked() {
        // we activate on every 8th click, starting on the 8th.
        clickedTimes++
        if (clickedTimes < NUMBER_OF_CLICKS_TO_CHANGE_API_MODE) {
            return
        }

        // reset the click count
        clickedTimes = 0

        // cycle prod => stage => qa => feature => prod
        val apiMode = SharedPrefsUtils.getApiMode()
        // Each case returns the mode to switch to; for example, after 8 taps in "stage" the next
        // mode is "qa". The "qa" case only opens the dialog, so feature mode is saved when OK is
        // pressed, and Cancel leaves the mode on "qa".
        val nextApiMode = when (apiMode) {
            "prod" -> "stage"
            "feature" -> "prod"
            "stage" -> "qa"
            "qa" -> {
                // display dialog and switch to feature mode after update
                showFeatureDialog()
                "feature"
            }
            else -> {
                // unsupported temp setting, revert to norm
                val ex = Exception("Invalid API mode. One of the following is required: ("
                    + "AppConstants"
                    + ".PREF_API_MODE_PROD|"
                    + "AppConstants"
                    + ".PREF_API_MODE_STAGE|"
                    + "AppConstants"
                    + ".PREF_API_MODE_QA|"
                    + "AppConstants"
                    + ".PREF_API_MODE_FEATURE), but got " + apiMode)
                // Any unrecognised stored value is logged and the mode falls back to "prod" on the
                // same tap.
                Timber.tag(LOG_TAG).e(ex, "error on click listener")
                "prod"
            }
        }

        // The feature switch is left to the dialog's OK button, which calls enableApiConfig
        // itself.
        if ("feature" != nextApiMode) {
            // enable feature mode after popup closes
            enableApiConfig(nextApiMode)
        }
    }

    private fun onButtonBugsClicked() {
        // The screen view is sent before the address check, so it is recorded even when no email
        // can be composed.
        AnalyticsService.getInstance().sendScreenView(
            meta,
            "/" + getString(R.string.settings_appbar_title) + "/BugReport",
            dataType
        )

        val recipientEmailAddress = app.appConfig?.email_feedback ?: ""
        val subject = "${getString(R.string.app_name)} ${getString(R.string.settings_feedback)}"
        // trimIndent strips the common leading indentation, so the body starts at the margin, and
        // the blank lines give the user space to write.
        val bodyText = """
            Please describe the issue you are having:



            In addition to your description, the following system information will help us diagnose the issue.

            Operating System Name: Android
            Operating System Version: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})
            App Name: ${getString(R.string.app_name)}
            App Version: 5.6.46
            Phone Model = ${DataUtils.getDeviceName()}
            Device Push Token: ${Braze.getInstance(this).registeredPushToken}
        """.trimIndent()

        if (recipientEmailAddress.isNotBlank()) {
            // email returns false when it cannot send; that is reported as no email app, while a
            // blank address is reported separately below.
            val result = email(recipientEmailAddress, subject, bodyText)
            if (!result) {
                showHtvToast(R.string.settings_no_email_app)
            }
        } else {
            showHtvToast(R.string.settings_no_email_address)
        }
    }

    private fun onButtonTipsClicked() {
        val recipientEmailAddress = app.appConfig?.email_newstip ?: ""
        val subject = getString(R.string.settings_tip)
        if (recipientEmailAddress.isNotBlank()) {
            val result = email(recipientEmailAddress, subject, "")
            // Unlike the bug report, the news-tip screen view is sent only after the email opens
            // successfully.
            if (result) {
                AnalyticsService.getInstance().sendScreenView(
                    meta,
                    "/" + getString(R.string.settings_appbar_title) + "/NewsTip",
                    dataType
                )
            } else {
                showHtvToast(R.string.settings_no_email_app)
            }
        } else {
            showHtvToast(R.string.settings_no_email_address)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home button finishes the activity and still passes the item to the superclass.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkModeLabel() {
        val apiMode = SharedPrefsUtils.getApiMode()
        if ("prod" == apiMode) {
            // INVISIBLE, not GONE, keeps the label's layout space, so it can still receive the
            // long press that opens the feature dialog.
            binding.serverValueTv.visibility = View.INVISIBLE
        } else {
            binding.serverValueTv.text = apiMode
            binding.serverValueTv.visibility = View.VISIBLE
        }
    }

    private fun showFeatureDialog() {
        // empty dialog is declared first
        // since reference is needed when
        // clicking cancel or ok
        val dialog = Dialog(this)

        val layoutBinding = LayoutFeatureSwitcherBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(layoutBinding.root)

        val featureDomain = SharedPrefsUtils.getFeatureDomain()
        // A blank stored domain is replaced by the default text resource so the field is never
        // empty when opened.
        if (featureDomain.isBlank()) {
            layoutBinding.featureUrl.setText(R.string.text_feature_url)
        } else {
            layoutBinding.featureUrl.setText(featureDomain)
        }
        layoutBinding.featureOkayButton.setOnClickListener {
            // save to shared prefs
            SharedPrefsUtils.setFeatureDomain(layoutBinding.featureUrl.text.toString())

            enableApiConfig("feature")

            dialog.dismiss()
        }

        layoutBinding.featureCancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun enableApiConfig(apiMode: String) {
        // The previous mode is read before it is overwritten so the toast appears only on a real
        // change; re-confirming feature mode from the dialog shows no toast.
        val currentApiMode = SharedPrefsUtils.getApiMode()
        SharedPrefsUtils.setApiMode(apiMode)
        weatherDataGetter.setApiMode(apiMode)
        // The current API parameters are posted after the new mode is stored in preferences and
        // given to the weather getter, and the server label is refreshed afterward.
        postEvent(this, ApiInitializer.getCurrentApiParams(this))
        checkModeLabel()
        if (currentApiMode != apiMode) {
            showHtvToast("Enabled $apiMode mode.")
        }
    }
}
