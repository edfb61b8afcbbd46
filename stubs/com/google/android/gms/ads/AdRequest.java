// Stand-in for Google Mobile Ads' AdRequest and its Builder (not served here).
package com.google.android.gms.ads;

/**
 * One ad request. The stand-in SDK sends no request anywhere, so it carries no targeting.
 */
public class AdRequest {
    /**
     * The test device id of emulators.
     */
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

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
