// Stand-in for Google Mobile Ads (play-services-ads): an ad request with its targeting.
package com.google.android.gms.ads.admanager;

import java.util.HashMap;
import java.util.Map;

public final class AdManagerAdRequest {
    private final Map<String, String> targeting;

    private AdManagerAdRequest(Map<String, String> targeting) {
        this.targeting = targeting;
    }

    /**
     * Returns a Map here, while the library's getCustomTargeting returns a Bundle.
     */
    public Map<String, String> getCustomTargeting() { return targeting; }

    public static final class Builder {
        private final Map<String, String> targeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            targeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() { return new AdManagerAdRequest(targeting); }
    }
}
