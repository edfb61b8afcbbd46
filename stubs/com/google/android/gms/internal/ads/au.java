// Stand-in for the Google Mobile Ads internal native ad loader (not served here). Its method keeps
// the SDK's obfuscated name: d0 = load. There is no ad server here, so every load reports "no ad" to
// the loader's AdListener and no native ad is ever delivered.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

/**
 * A built native ad loader.
 */
public class au {
    private final bu listeners;

    public au(bu listeners) {
        this.listeners = listeners;
    }

    public void d0(ot request) throws RemoteException {
        final rp adListener = listeners.adListener;
        Log.i("Ads", "No ad for ad unit " + listeners.adUnitId + " (test devices " + request.testDeviceIds + ")");
        if (adListener == null) {
            return;
        }
        listeners.executor.execute(new Runnable() {
            @Override
            public void run() {
                adListener.listener.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }
}
