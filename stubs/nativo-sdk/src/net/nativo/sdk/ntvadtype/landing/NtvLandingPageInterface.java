// Stand-in for the Nativo SDK, which no registry here serves: the members the app calls. No ad
// ever fills, so the app's sponsored rows stay hidden.
package net.nativo.sdk.ntvadtype.landing;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Date;

/** The app's template of a sponsored story's landing page. */
public interface NtvLandingPageInterface {
    int getLayout(Context context);
    void bindViews(View view);
    ImageView getAuthorImageView();
    TextView getAuthorNameLabel();
    TextView getDateLabel();
    ImageView getPreviewImageView();
    TextView getPreviewTextLabel();
    WebView getContentWebView();
    TextView getTitleLabel();
    View getAdContainerView();
    void contentWebViewOnPageFinished();
    void contentWebViewOnReceivedError(String error);
    boolean contentWebViewShouldScroll();
    String formatDate(Date date);
    void setShareAndTrackingUrl(String shareUrl, String adUUID);
}
