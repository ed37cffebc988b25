package com.torneren.android.app.ads_analytics

import android.view.View
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

const val ADHESION_BANNER = "adhesion"
const val BOTTOM_BANNER = "bottom_banner"

/** MREC sizes; the article screen also takes the large rectangle. */
fun getMrecSizes(isArticleScreen: Boolean, appConfig: AppConfig?): Array<AdSize> =
    if (isArticleScreen) arrayOf(AdSize.MEDIUM_RECTANGLE, AdSize(336, 280)) else arrayOf(AdSize.MEDIUM_RECTANGLE)

fun getPgTypeForContentType(type: ContentType?): String? = when (type) {
    ContentType.article -> "article"
    ContentType.listicle -> "listicle"
    ContentType.gallery -> "gallery"
    ContentType.video, ContentType.livevideo -> "video"
    else -> null
}

/**
 * Loads a banner of [adType] into [container], reusing [existingAd] when there is one, and tells
 * [updateVisibility] whether an ad is shown.
 */
fun setupAd(
    activity: HTVActivity,
    adListener: AdListener?,
    index: Int,
    existingAd: AdManagerAdView?,
    container: ViewGroup,
    adType: String,
    slot: String,
    pgType: String,
    meta: Meta?,
    updateVisibility: (Boolean) -> Unit
) {
    val adUnit = meta?.ad_dfp_tagV2
    if (adUnit.isNullOrBlank()) {
        updateVisibility(false)
        return
    }
    val adView = existingAd ?: AdManagerAdView(activity).also {
        it.setAdSizes(if (adType == ADHESION_BANNER) AdSize.BANNER else AdSize.MEDIUM_RECTANGLE)
        it.adUnitId = adUnit
        container.addView(it)
    }
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            adListener?.onAdLoaded()
            updateVisibility(true)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            Timber.tag(adView.LOG_TAG).d("$adType $index failed: ${error.message}")
            adListener?.onAdFailedToLoad(error)
            updateVisibility(false)
        }
    }
    adView.loadAd(buildAdRequest(meta, slot, pgType))
}

private fun buildAdRequest(meta: Meta?, pos: String, pgType: String, coid: String? = null): AdManagerAdRequest =
    AdManagerAdRequest.Builder()
        .addCustomTargeting("pos", pos)
        .addCustomTargeting("pgtype", pgType)
        .addCustomTargeting("cat", meta?.ad_cat.orEmpty())
        .apply { if (coid != null) addCustomTargeting("coid", coid) }
        .build()

/** Requests one MREC; gives its view, or null when no ad can be had. */
class AdLoader(
    private val activity: HTVActivity,
    private val adSizes: Array<AdSize>,
    private val meta: Meta?,
    private val pos: String,
    private val pgType: String,
    private val coid: String
) {
    fun loadNewAdRequest(): View? {
        val adUnit = meta?.ad_dfp_tagV2
        if (adUnit.isNullOrBlank()) return null
        var failed = false
        val adView = AdManagerAdView(activity)
        adView.setAdSizes(*adSizes)
        adView.adUnitId = adUnit
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                failed = true
                (adView.parent as? ViewGroup)?.removeView(adView)
            }
        }
        adView.loadAd(buildAdRequest(meta, pos, pgType, coid))
        return if (failed) null else adView
    }
}
