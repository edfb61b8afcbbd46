// Stand-in for Google Mobile Ads' AdLoadCallback (not served here): the answer to a full-screen ad
// load. Like the library's, both do nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Answer to a load of an ad of type AdT.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
