// Stand-in for the Google Mobile Ads internal wrapper of a NativeAd.OnNativeAdLoadedListener (not
// served here).
package com.google.android.gms.internal.ads;

import d.e.b.b.a.d0.b_2;

/**
 * The listener a loader hands its native ads to.
 */
public class u80 {
    final b_2.c_2 listener;

    public u80(b_2.c_2 listener) {
        this.listener = listener;
    }
}
