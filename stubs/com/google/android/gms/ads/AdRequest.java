// Stand-in for Google Mobile Ads' AdRequest and its Builder (not served here).
package com.google.android.gms.ads;

/**
 * One ad request. The stand-in SDK sends no request anywhere, so it carries no targeting.
 */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    /**
     * Builder of an AdRequest.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
