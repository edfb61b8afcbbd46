// Stand-in for Google Mobile Ads' InterstitialAd (not served here). Shortened names as the callers
// use them: a(..) = load, b(..) = setFullScreenContentCallback, d(..) = show.
package d.e.b.b.a.b0;

import android.app.Activity;
import android.content.Context;

import d.e.b.b.a.f_2;
import d.e.b.b.a.l;
import d.e.b.b.a.m;
import d.e.b.b.a.o;
import com.google.android.gms.internal.ads.gf0;

/**
 * A full-screen ad. The stand-in SDK has no ad server, so a load never fills: it reports
 * "no ad" to the load callback and no InterstitialAd is ever made.
 */
public abstract class a_2 {

    /**
     * Requests an interstitial for the ad unit; the answer reaches callback on the main thread.
     */
    public static void a(Context context, String adUnitId, f_2 request, final b_2 callback) {
        o.i(context, "Context cannot be null.");
        o.i(adUnitId, "AdUnitId cannot be null.");
        o.i(request, "AdRequest cannot be null.");
        o.i(callback, "LoadCallback cannot be null.");
        gf0.b.post(new Runnable() {
            @Override
            public void run() {
                callback.a(new m("No fill."));
            }
        });
    }

    public abstract void b(l callback);

    public abstract void d(Activity activity);
}
