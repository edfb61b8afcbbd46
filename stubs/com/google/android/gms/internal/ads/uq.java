// Stand-in for the Google Mobile Ads internal call that creates an ad loader builder (not served
// here). d(..) makes the builder (the callers cast it to tr); the stand-in has no Play services
// process to create it in, so it is always made in the app.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Creates the builder of a native ad loader for one ad unit.
 */
public class uq {
    private final Executor callbackExecutor;
    private final String adUnitId;

    public uq(Executor callbackExecutor, Context context, String adUnitId, q50 adapters) {
        this.callbackExecutor = callbackExecutor;
        this.adUnitId = adUnitId;
    }

    /**
     * Returns a new tr for the ad unit; remote asks for it in the Play services process, which the
     * stand-in does not have.
     */
    public Object d(Context context, boolean remote) {
        return new tr(callbackExecutor, adUnitId);
    }
}
