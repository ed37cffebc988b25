// Stand-in for the Nativo SDK, which no registry here serves: the members the app calls. No ad
// ever fills, so the app's sponsored rows stay hidden.
package net.nativo.sdk.ntvadtype.video;

import android.content.Context;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.util.Date;

/** The app's template of a sponsored video row. */
public interface NtvVideoAdInterface {
    int getLayout(Context context);
    void bindViews(View view);
    View getAdContainerView();
    View getRootView();
    TextureView getTextureView();
    ImageView getPreviewImage();
    TextView getPreviewTextLabel();
    ImageView getPlayButton();
    ImageView getRestartButton();
    ImageView getMuteIndicator();
    ImageView getAdChoicesImageView();
    ImageView getAuthorImageView();
    TextView getAuthorLabel();
    TextView getDateLabel();
    TextView getTitleLabel();
    ProgressBar getProgressBar();
    void displaySponsoredIndicators(boolean isSponsored);
    String formatDate(Date date);
    void onVideoPlaybackError(VideoPlaybackError error);
    void onVideoPlaybackCompleted();
    void onVideoPlay();
    void onVideoPause();
    void onVideoEnteredFullscreen();
    void onVideoExitedFullscreen();
}
