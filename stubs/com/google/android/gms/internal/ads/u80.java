// Stand-in for the Google Mobile Ads internal wrapper of a NativeAd.OnNativeAdLoadedListener (not
// served here).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The listener a loader hands its native ads to.
 */
public class u80 {
    final NativeAd.OnNativeAdLoadedListener listener;

    public u80(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
