// Stand-in for the Nativo SDK, which no registry here serves: the members the app calls. It keeps
// the registered templates and never fills an ad, so the app's sponsored rows stay hidden.
package net.nativo.sdk;

import android.view.View;
import android.view.ViewGroup;
import net.nativo.sdk.ntvadtype.landing.NtvLandingPageInterface;
import net.nativo.sdk.ntvadtype.video.NtvVideoAdInterface;

public final class NativoSDK {
    private static NtvLandingPageInterface landingPage;
    private static NtvVideoAdInterface videoAd;

    private NativoSDK() {
    }

    public static void registerLandingPage(NtvLandingPageInterface template) { landingPage = template; }

    public static void registerVideoAd(NtvVideoAdInterface template) { videoAd = template; }

    /** Places the section's ad for the row at [index] in [view]; true when an ad filled it. */
    public static boolean placeAdInView(View view, ViewGroup parent, String sectionUrl, int index) {
        return false;
    }
}
