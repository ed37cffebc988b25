/*
 * Implements the Nativo SDK's video ad interface by naming a layout and exposing the views inside
 * it. bindViews must run first: it keeps the root it receives as the ad container and looks up the
 * texture view, its container, the preview image and text, the play, restart and mute icons, the
 * title and author labels, the sponsored indicator, the progress bar and the ad-choices icon. The
 * getters then return those stored views, and reading any of them before binding throws
 * UninitializedPropertyAccessException. The playback and fullscreen callbacks are empty, so this
 * class keeps no playback state. Dates are formatted through HtvDateUtils.
 */
package com.torneren.android.feature_article_details.ui.nativo

import android.content.Context
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.feature_article_details.R
import net.nativo.sdk.ntvadtype.video.NtvVideoAdInterface
import net.nativo.sdk.ntvadtype.video.VideoPlaybackError
import java.util.Date

class NativeVideoAd : NtvVideoAdInterface {

    private lateinit var muteIV: ImageView
    private lateinit var authorLabel: TextView
    /**
     * Holds the exact root passed to bindViews, which getAdContainerView returns.
     */
    private lateinit var adContainerView: View
    /**
     * Holds the texture view's container child, so getRootView and getAdContainerView return two
     * different views.
     */
    private lateinit var layout: View
    private lateinit var textureView: TextureView
    private lateinit var previewImage: ImageView
    private lateinit var nativoVideoPreviewTextTV: TextView
    private lateinit var playButton: ImageView
    private lateinit var restartButton: ImageView
    private lateinit var titleLabel: TextView
    private lateinit var sponsoredIndicator: View
    private lateinit var progressBar: ProgressBar
    private lateinit var adChoicesIV: ImageView


    override fun getLayout(context: Context): Int {
        return R.layout.nativo_video_ad
    }

    override fun getAdContainerView(): View {
        return adContainerView
    }

    override fun getRootView(): View {
        return  layout
    }

    /**
     * The root is stored as-is, while every other field comes from findViewById on it.
     */
    override fun bindViews(v: View) {
         this.adContainerView = v
         this.layout = v.findViewById(R.id.nativoVideoTextureView_container)
         this.textureView = v.findViewById(R.id.nativoVideoTextureView)
         this.previewImage = v.findViewById(R.id.nativoVideoPreviewIV)
          this.nativoVideoPreviewTextTV = v.findViewById(R.id.nativoVideoPreviewTextTV)
          this.playButton  = v.findViewById(R.id.nativoVideoPlayIV)
          this.restartButton  = v.findViewById(R.id.nativoVideoRestartIV)
         this.titleLabel  = v.findViewById(R.id.nativoVideoTitle)
         this.authorLabel  = v.findViewById(R.id.nativoVideoAuthorNameTV)
         this.sponsoredIndicator = v.findViewById(R.id.nativoVideoSponsoredIndicator)
         this.progressBar = v.findViewById(R.id.nativoVideoTextureView_progress_bar)
         this.muteIV  =  v.findViewById(R.id.nativoVideoMuteIV)
         this.adChoicesIV  =  v.findViewById(R.id.nativoVideoAdChoicesIV)

    }

    override fun getAdChoicesImageView(): ImageView? {
       return adChoicesIV
    }

    /**
     * No author image is looked up in bindViews, so this is always null.
     */
    override fun getAuthorImageView(): ImageView? {

        return null
    }

    override fun getAuthorLabel(): TextView {
       return authorLabel
    }

    override fun getDateLabel(): TextView? {
        return null
    }

    override fun getMuteIndicator(): ImageView {
         return muteIV
    }

    override fun getPlayButton(): ImageView {
       return playButton
    }

    override fun getPreviewImage(): ImageView {
         return previewImage
    }

    override fun getPreviewTextLabel(): TextView {
        return  nativoVideoPreviewTextTV
    }
    override fun getTextureView(): TextureView {
        return textureView
    }


    override fun getTitleLabel(): TextView {
         return titleLabel
    }

    /**
     * This only ever shows the indicator. Passing false does not hide it; it keeps whatever
     * visibility the layout or an earlier true call gave it.
     */
    override fun displaySponsoredIndicators(isSponsored: Boolean) {
        if(isSponsored) {
            sponsoredIndicator.visibility = View.VISIBLE
        }
    }

    override fun getRestartButton(): ImageView {
        return restartButton
    }

    /**
     * Passes null as the helper's second argument and returns whatever string getMonthDayYearDate
     * builds for the date.
     */
    override fun formatDate(date: Date): String? {
        return HtvDateUtils.getMonthDayYearDate(date,null)
    }

    override fun getProgressBar(): ProgressBar? {
         return progressBar
    }

    /**
     * Errors are ignored, as are the completion, play, pause and fullscreen events below. Any
     * reaction to playback, such as changing these views, has to be added in these bodies.
     */
    override fun onVideoPlaybackError(err: VideoPlaybackError?) {

    }

    override fun onVideoPlaybackCompleted() {

    }

    override fun onVideoPlay() {

    }

    override fun onVideoPause() {

    }

    override fun onVideoEnteredFullscreen() {

    }

    override fun onVideoExitedFullscreen() {

    }



}
