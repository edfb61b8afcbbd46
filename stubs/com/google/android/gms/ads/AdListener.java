// Stand-in for Google Mobile Ads' AdListener (not served here). Like the library's, every callback
// does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Events of a banner or native ad request.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
