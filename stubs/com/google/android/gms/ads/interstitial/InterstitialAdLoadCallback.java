// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served here): onAdLoaded gets the
// InterstitialAd, onAdFailedToLoad the LoadAdError. Like the library's, both do nothing unless
// overridden.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Answer to an interstitial load.
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
