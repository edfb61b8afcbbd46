// Stand-in for Google Mobile Ads' LoadAdError (not served here).
package com.google.android.gms.ads;

/**
 * Why an ad request brought no ad; getMessage() (inherited) is the message.
 */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
