// Stand-in for the Google Mobile Ads internal wrapper of an AdListener (not served here).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

/**
 * The AdListener a loader reports its loads to.
 */
public class rp {
    final AdListener listener;

    public rp(AdListener listener) {
        this.listener = listener;
    }
}
