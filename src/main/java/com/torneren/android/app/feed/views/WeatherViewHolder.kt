/*
 * Binds a WeatherUnit to one feed row: it shows the temperature with a shrunken last character,
 * the conditions text and icon, an optional feature story with author and share controls, alert
 * and closings buttons, and a radar link. The companion create picks one of two layouts by style,
 * and setupView branches on the unit's style in the same way, so the non-weather-style path looks
 * up location, background, summary and sponsor views. Dependencies come from Koin injection, and
 * most taps go through setOnFeedClickListener with the feed distance and activity meta. The alert,
 * closings and feature sections set visibility in both branches, so a recycled holder does not
 * keep the previous unit's state.
 */
package com.torneren.android.app.feed.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.type.SectionStyle
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.elnefen.magnumapi.network.model.unit.WeatherUnit
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.ShareControl
import com.torneren.android.app.feed.FeedListAdapter
import com.torneren.android.app.support.setOnFeedClickListener
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.displayBranding
import com.torneren.android.app.utils.kotlinextensions.inflate
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityInfo
import com.torneren.android.feature_author_details.AuthorNavigator

import kotlinx.android.extensions.LayoutContainer

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The constructor is private, so create is the only way to build a holder, and it inflates the
 * layout passed in here.
 */
class WeatherViewHolder private constructor(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer, KoinComponent {

    init {
        // The nullable lookup lets this run against either layout, whether or not it contains
        // weatherLocation.
        containerView.findViewById<View?>(R.id.weatherLocation)?.setAccessibilityInfo(true)
    }

    /**
     * Both dependencies are resolved lazily on first access, not when the holder is constructed.
     */
    private val weatherDrawableResolver by inject<WeatherDrawableResolver>()
    private val authorNavigator by inject<AuthorNavigator>()
    fun setupView(weatherUnit: WeatherUnit, activity: HTVActivity, feedDistance: Int, adapter: FeedListAdapter, position: Int) {
        // The branch at the end relies on this matching the style flag given to create, because it
        // looks up views with non-null types in the inflated layout.
        val isWeatherStyle = weatherUnit.style == SectionStyle.weather
        setForecastTemperature(activity, weatherUnit)
        // A null conditions value writes an empty string, which clears text left from an earlier
        // bind.
        containerView.findViewById<TextView>(R.id.forecastConditions).text = weatherUnit.conditions ?: ""
        val weatherIconDrawableResId = weatherDrawableResolver.getWeatherIconDrawableResId(weatherUnit.iconType)
        containerView.findViewById<ImageView>(R.id.weatherConditionsIcon).setImageResource(weatherIconDrawableResId)


        setFeatureSection(activity, weatherUnit.feature, isWeatherStyle, feedDistance)
        setupAlertsCount(activity, weatherUnit.alertCount, feedDistance)
        // A null closings count becomes 0, and setupClosings then hides the button.
        setupClosings(activity, weatherUnit.closings ?: 0, feedDistance)

        containerView.findViewById<View>(R.id.viewInteractiveRadar).setOnFeedClickListener(feedDistance, activity.meta) {
            Navigator.startInteractiveRadarActivity(activity, weatherUnit)
        }

        if (!isWeatherStyle) {
            containerView.findViewById<TextView?>(R.id.weatherLocation)?.text = weatherUnit.city
            setupWeatherBackground(weatherUnit.iconType)
            containerView.findViewById<View>(R.id.weatherSummary).setOnFeedClickListener(feedDistance, activity.meta) {
                Navigator.startWeatherActivity(activity)
            }
            setupSponsorAd(adapter, position, containerView.findViewById(R.id.sponsorAdContainer), containerView.findViewById(R.id.sponsorText))

        }
    }

    private fun setupSponsorAd(feedListAdapter: FeedListAdapter, position: Int, sponsorAdContainer: ViewGroup, sponsorAdLabel: TextView) {

        // The callback shows or hides the container and its label together, so the label never
        // appears without an ad.
        feedListAdapter.setupSponsorAd(position, sponsorAdContainer) { isAdLoaded ->
            sponsorAdContainer.visibility = if (isAdLoaded) View.VISIBLE else View.GONE
            sponsorAdLabel.visibility = if (isAdLoaded) View.VISIBLE else View.GONE
        }
    }

    private fun setupWeatherBackground(iconType: WeatherIconType) {
        val backgroundResId = weatherDrawableResolver.findWeatherIconInWeatherIconGroup(iconType)
        // A resource id of 0 means no background matched the icon type, and the image view is then
        // left untouched.
        if (backgroundResId != 0) {
            val imageView: SimpleDraweeView = containerView.findViewById(R.id.backgroundImage)
            ImageUtils.setImage(imageView, resId = backgroundResId, maintainAspectRatio = true)
        }
    }

    private fun setupClosings(activity: HTVActivity, closingsCount: Int, feedDistance: Int) {
        // Both a missing appConfig and a null flag count as disabled, so the button shows only
        // when the flag is explicitly true and the count is positive.
        val flagEnabled = activity.app.appConfig?.closings_enabled == true
        val button = containerView.findViewById<Button>(R.id.weatherClosingsCount)
        if (flagEnabled && closingsCount > 0) {
            button.visibility = View.VISIBLE
            // The count fills the localized format string, for example 3 for a pattern taking one
            // integer.
            val msg = String.format(activity.getString(R.string.weather_closings_count), closingsCount)
            button.text = msg
            button.setOnFeedClickListener(feedDistance, activity.meta) {
                Navigator.startClosingsActivity(activity)
            }
        } else {
            button.visibility = View.GONE
            // Clearing the listener stops a hidden button from keeping a handler from a previous
            // bind.
            button.setOnClickListener(null)
        }
    }


    private fun setupAlertsCount(activity: HTVActivity, alertsCount: Int, feedDistance: Int) {

        val button = containerView.findViewById<Button>(R.id.weatherAlertsCount)
        // Unlike closings, alerts have no config flag, so the count alone decides visibility.
        if (alertsCount > 0) {
            button.visibility = View.VISIBLE
            val msg = String.format(activity.getString(R.string.weather_alerts_count), alertsCount)
            button.text = msg
            button.setOnFeedClickListener(feedDistance, activity.meta) {
                Navigator.startWeatherAlertsActivity(activity)
            }
        } else {
            button.visibility = View.GONE
            button.setOnClickListener(null)
        }
    }

    private fun setFeatureSection(activity: HTVActivity, mediaStub: MediaStub?, isWeatherStyle: Boolean, feedDistance: Int) {

        // A stub whose title is null, empty or only whitespace is treated like no feature at all.
        if (mediaStub == null || mediaStub.title.isNullOrBlank()) {
            containerView.findViewById<View>(R.id.weatherFeature).visibility = View.GONE
        } else {
            containerView.findViewById<View>(R.id.weatherFeature).visibility = View.VISIBLE
            containerView.findViewById<Button>(R.id.featureTitle).text = mediaStub.title
            containerView.findViewById<View>(R.id.featureTitle).setOnFeedClickListener(feedDistance, activity.meta) {
                Navigator.startBrowseDetailActivity<HTVActivity>(activity, mediaStub)
            }
            containerView.findViewById<ShareControl>(R.id.shareButtonContainer).setup(mediaStub, mediaStub.share_count, mediaStub.title, mediaStub.type, null)
            if (mediaStub.author == null)
                containerView.findViewById<View>(R.id.authorInfo).visibility = View.GONE
            else
                renderAuthorSection(mediaStub, activity)

        }

        // Branding is refreshed even without a feature, in which case a null branding is passed.
        displayBranding(mediaStub?.branding, containerView.findViewById(R.id.weatherBrandingText), containerView.findViewById(R.id.weatherBrandingLogo))
        if(mediaStub != null)
            // The logo's description and click handler are set only when a feature stub exists.
            setupBrandingAccessibility(mediaStub, activity, containerView.findViewById(R.id.weatherBrandingLogo))
    }

    private fun setupBrandingAccessibility(media: MediaStub, activity: HTVActivity, weatherBrandingLogo: SimpleDraweeView) {
        // A branding without text fills the description's placeholder with an empty string.
        weatherBrandingLogo.contentDescription = containerView.resources.getString(R.string.story_branding_desc, media.branding?.text ?: "")

        weatherBrandingLogo.setOnClickListener {
            Navigator.startBrowseDetailActivity<HTVActivity>(activity, media)
        }
    }

    private fun setForecastTemperature(context: Context, weatherUnit: WeatherUnit) {
        val temp = String.format(context.getString(R.string.weather_temp_fahrenheit), weatherUnit.temp)
        containerView.findViewById<TextView>(R.id.forecastTemperature).text = SpannableString(temp).apply {
            // The span shrinks only the final character of the formatted text to 45% size. For a
            // four-character result, it covers index 3 up to 4.
            setSpan(RelativeSizeSpan(0.45f), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    private fun renderAuthorSection(feature: MediaStub, activity: HTVActivity) {
        val author = feature.author
        // setFeatureSection calls this only when author is non-null, but the null branch still
        // yields a null listener, which removes the click handler from the name and image.
        val authorClick =
                if (author == null) {
                    null
                } else {
                    View.OnClickListener {
                        // A missing uuid is passed as an empty string rather than skipping
                        // navigation.
                        authorNavigator.startAuthorDetailActivity(activity, author.uuid ?: "")
                    }
                }

        containerView.findViewById<View>(R.id.authorInfo).visibility = View.VISIBLE
        containerView.findViewById<TextView>(R.id.authorNameTv).run {
            text = String.format(activity.getString(R.string.by_author), author?.name ?: "")
            setOnClickListener(authorClick)
        }

        containerView.findViewById<SimpleDraweeView>(R.id.authorImage).run {
            ImageUtils.setImage(this, author?.img)
            setOnClickListener(authorClick)
        }

    }

    companion object {
        /**
         * The flag picks the layout, and setupView must later see a unit whose style agrees with
         * it.
         */
        fun create(parent: ViewGroup, isWeatherStyle: Boolean): WeatherViewHolder {
            val view = parent.inflate(if (isWeatherStyle)
                R.layout.unit_weather_weather
            else
                R.layout.unit_weather)
            return WeatherViewHolder(view)
        }
    }
}
