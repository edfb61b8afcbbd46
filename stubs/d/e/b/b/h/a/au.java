// Stand-in for the Google Mobile Ads internal native ad loader (not served here). Shortened name
// as the callers use it: d0 = load. There is no ad server here, so every load reports "no ad" to
// the loader's AdListener and no native ad is ever delivered.
package d.e.b.b.h.a;

import android.os.RemoteException;
import android.util.Log;

import d.e.b.b.a.m;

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
                adListener.listener.c(new m("No fill."));
            }
        });
    }
}
