/*
 * Renders server text into views: HTML with tappable links, and a story's sponsor text and logo.
 * setStringWithHrefs parses the HTML and can swap each link span for one drawn without underline.
 * It then sets link movement so taps open the links.
 */
package com.torneren.android.app.utils

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import com.elnefen.magnumapi.network.model.content.Branding
import com.facebook.drawee.view.SimpleDraweeView
import com.torneren.android.app.utils.kotlinextensions.setVisible

/**
 * Shows HTML text with its links clickable; without [underlineLinks] the links are drawn as plain
 * text.
 */
fun setStringWithHrefs(context: Context, text: String, textView: TextView?, underlineLinks: Boolean = true) {
    // A null view makes the whole call a no-op.
    textView ?: return
    // Copied into a SpannableString so link spans can be removed and added.
    val spanned = SpannableString(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
    if (!underlineLinks) {
        // Each replacement keeps the link's url and range. Only the underline changes; the link
        // color still comes from the base span.
        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            spanned.removeSpan(span)
            spanned.setSpan(object : URLSpan(span.url) {
                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    textView.text = spanned
    // Without LinkMovementMethod the link spans would show but not respond to taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/** Shows a story's sponsor: its text and logo, each hidden when missing. */
fun displayBranding(branding: Branding?, textView: TextView, logoView: SimpleDraweeView) {
    val text = branding?.text
    textView.text = text
    // Blank text hides the text view.
    textView.setVisible(!text.isNullOrBlank())
    val logo = branding?.logo
    // The logo is hidden only when its url is null. The image call then receives a null uri.
    logoView.setVisible(logo?.url != null)
    // true sizes the logo view to the crop's aspect ratio when the crop has a positive one.
    ImageUtils.setImage(logoView, logo, true)
}
