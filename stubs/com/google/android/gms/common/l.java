// Stand-in for the Google Mobile Ads client logger (not served here): p2 logs an error, t2 a
// warning, under the SDK's log tag.
package com.google.android.gms.common;

import android.util.Log;

/**
 * The ads SDK's log.
 */
public class l {
    private static final String TAG = "Ads";

    public static void p2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void t2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
