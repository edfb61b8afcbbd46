// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here). Like the library's,
// every callback does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad (interstitial or app-open) while it is on screen.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
