/*
 * Plays a video story full screen from the content that Navigator passes under EXTRA_CONTENT. On
 * create it sets the layout, wires the close button, and takes the stream of a Video or AdVideo.
 * If the content or the stream is missing, it shows a toast and finishes. Otherwise it sets the
 * story's meta on the base activity, logs the chosen preroll tag, and plays the formatted stream
 * url with platform media controls.
 */
package com.torneren.android.app.video

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import com.elnefen.magnumapi.network.model.content.AdVideo
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Video
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.content.formatStreamUrl
import com.torneren.android.app.utils.content.prerollTag
import com.torneren.android.app.utils.content.prerollVodTag
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.android.synthetic.main.activity_full_screen_video.*
import timber.log.Timber

/** Plays a video story's stream full screen, with the platform's player. */
class FullScreenVideoActivity : HTVActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)
        fullScreenVideoClose.setOnClickListener { finish() }

        // A missing extra, or one that is not DetailContent, gives null rather than a cast error.
        val content = intent.getSerializableExtra(Navigator.EXTRA_CONTENT) as? DetailContent
        // Only Video and AdVideo yield a stream here. Any other content type takes the unavailable
        // path.
        val stream = when (content) {
            is Video -> content.stream
            is AdVideo -> content.stream
            else -> null
        }
        // A null or blank stream counts as unavailable.
        if (content == null || stream.isNullOrBlank()) {
            showHtvToast(R.string.video_unavailable)
            finish()
            // Returning right after finish keeps the player from being set up for content that
            // cannot play.
            return
        }
        meta = content.meta
        // The preroll ad before a live stream takes the live tag, before anything else the VOD tag.
        val preroll = content.meta?.let { if (content.type == ContentType.livevideo) it.prerollTag else it.prerollVodTag }
        Timber.tag(LOG_TAG).d("preroll ad tag: $preroll")

        fullScreenVideoTitle.text = content.title
        fullScreenVideoView.setMediaController(MediaController(this))
        fullScreenVideoView.setVideoURI(Uri.parse(formatStreamUrl(stream)))
        // start() may be called before the video is prepared; VideoView begins playback once it
        // is.
        fullScreenVideoView.start()
    }
}
