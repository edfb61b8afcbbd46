// Stand-in for the Google Mobile Ads internal listener set of an ad loader (not served here).
// new bu() is the empty set the callers' fallback loader reports to: nobody.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Whom an ad loader tells about its loads, and on which executor.
 */
public class bu {
    u80 nativeAdListener;
    rp adListener;
    Executor executor;
    String adUnitId;
}
