/*
 * Supplies the Nativo SDK's landing-page interface with a layout resource and the views inside it.
 * getLayout names the layout, bindViews looks up the author image, title, author name, preview
 * image and content web view in the root it is given, and the getters return those stored views.
 * The date and preview-text labels, ad container and formatted date are all null, and the web-view
 * and share callbacks do nothing. The view getters depend on bindViews having run with a non-null
 * view, because reading an unset lateinit field throws UninitializedPropertyAccessException.
 */
package com.torneren.android.feature_article_details.ui.nativo

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.torneren.android.feature_article_details.R
import net.nativo.sdk.ntvadtype.landing.NtvLandingPageInterface
import java.util.Date

class NativeLandingPage  : NtvLandingPageInterface {


    private lateinit var sp_author_image: ImageView
    private lateinit var nativoTitleTv: TextView
    private lateinit var nativoAuthorNameTv: TextView
    private lateinit var nativoPreviewIV: ImageView
    private lateinit var nativoWebview: WebView



    override fun getAuthorImageView(): ImageView {
        return sp_author_image
    }

    override fun getAuthorNameLabel(): TextView {
        return nativoAuthorNameTv
    }

    override fun getDateLabel(): TextView? {
        return null
    }

    override fun getPreviewImageView(): ImageView {
        return nativoPreviewIV
    }

    override fun getPreviewTextLabel(): TextView? {
        return null
    }

    override fun getContentWebView(): WebView {
        return nativoWebview
    }

    override fun getTitleLabel(): TextView {
        return nativoTitleTv
    }

    override fun getLayout(ctx: Context?): Int {
        return R.layout.nativo_sponsored_page
    }

    override fun bindViews(view: View?) {
        // A null root returns early and leaves every view field unset, so any later view getter
        // throws instead of returning null.
        view ?: return
        this.sp_author_image = view.findViewById(R.id.sp_author_image)
        this.nativoTitleTv =  view.findViewById(R.id.nativoTitleTv)
        this.nativoWebview  = view.findViewById(R.id.nativoWebview)
        this.nativoAuthorNameTv = view.findViewById(R.id.nativoAuthorNameTv)
        this.nativoPreviewIV = view.findViewById(R.id.nativoPreviewIV)
    }

    override fun contentWebViewOnPageFinished() {

    }

    override fun contentWebViewOnReceivedError(e: String?) {

    }

    /**
     * Returns null for any date, consistent with getDateLabel supplying no label to show it in.
     */
    override fun formatDate(date: Date?): String? {
         return null
    }

    override fun getAdContainerView(): View? {
        return null
    }

    override fun contentWebViewShouldScroll(): Boolean {
        return false
    }

    override fun setShareAndTrackingUrl(shareUrl: String?, adUUID: String?) {

    }
}
