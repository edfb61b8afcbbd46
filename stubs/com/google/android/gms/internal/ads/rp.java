// Stand-in for the Google Mobile Ads internal wrapper of an AdListener (not served here).
package com.google.android.gms.internal.ads;

import d.e.b.b.a.c_2;

/**
 * The AdListener a loader reports its loads to.
 */
public class rp {
    final c_2 listener;

    public rp(c_2 listener) {
        this.listener = listener;
    }
}
