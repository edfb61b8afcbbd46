// Stand-in for Google Mobile Ads' NativeAd (not served here), with the assets its callers read and
// its OnNativeAdLoadedListener. The stand-in SDK never fills, so no NativeAd is ever made.
package com.google.android.gms.ads.nativead;

/**
 * A loaded native ad's assets.
 */
public abstract class NativeAd {
    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Double getStarRating();

    /**
     * Told when a native ad has loaded.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
