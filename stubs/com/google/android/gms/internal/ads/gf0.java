// Stand-in for the Google Mobile Ads internal holder of the main-thread handler (not served here).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * b = the handler on the main thread, where the SDK's callbacks run.
 */
public class gf0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
