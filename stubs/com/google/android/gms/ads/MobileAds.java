// Stand-in for Google Mobile Ads' MobileAds entry point (play-services-ads is not served here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.gf0;

/**
 * SDK start-up. There is no ad server here, so initialising only reports back, on the main thread,
 * that the SDK is ready.
 */
public class MobileAds {

    /**
     * Initialises the SDK for the app and reports the (empty) adapter status to the listener.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        Preconditions.checkNotNull(context, "context cannot be null");
        if (listener != null) {
            gf0.b.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationComplete(new InitializationStatus() {
                    });
                }
            });
        }
    }
}
