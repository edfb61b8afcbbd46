// Stand-in for the Google Mobile Ads internal ad loader builder (not served here). Its methods keep
// the SDK's obfuscated names: Y3 = forNativeAd, g1 = withAdListener, b = build.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.concurrent.Executor;

/**
 * Collects a native ad loader's listeners, then builds the loader.
 */
public class tr {
    private final bu listeners = new bu();

    public tr(Executor callbackExecutor, String adUnitId) {
        listeners.executor = callbackExecutor;
        listeners.adUnitId = adUnitId;
    }

    public void Y3(u80 nativeAdListener) throws RemoteException {
        listeners.nativeAdListener = nativeAdListener;
    }

    public void g1(rp adListener) throws RemoteException {
        listeners.adListener = adListener;
    }

    public au b() throws RemoteException {
        return new au(listeners);
    }
}
