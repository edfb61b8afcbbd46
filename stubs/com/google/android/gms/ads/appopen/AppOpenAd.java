// Stand-in for Google Mobile Ads' AppOpenAd (play-services-ads is not served here), named as its
// one caller (app.ads.AppOpenAdManager) uses it; the request, error and full-screen callback types
// are the stand-in's shortened ones (d.e.b.b.a.f_2, m, l). There is no ad server here, so a load
// never fills: it reports "no ad" to the load callback and no AppOpenAd is ever made.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import d.e.b.b.a.f_2;
import d.e.b.b.a.l;
import d.e.b.b.a.m;
import d.e.b.b.a.o;
import com.google.android.gms.internal.ads.gf0;

/**
 * A full-screen ad shown when the app comes to the foreground.
 */
public abstract class AppOpenAd {

    /**
     * Requests an app-open ad for the ad unit; the answer reaches callback on the main thread.
     */
    public static void load(Context context, String adUnitId, f_2 request, final AppOpenAdLoadCallback callback) {
        o.i(context, "Context cannot be null.");
        o.i(adUnitId, "AdUnitId cannot be null.");
        o.i(request, "AdRequest cannot be null.");
        o.i(callback, "LoadCallback cannot be null.");
        gf0.b.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new m("No fill."));
            }
        });
    }

    public abstract void setFullScreenContentCallback(l callback);

    public abstract void show(Activity activity);

    /**
     * Answer to an app-open ad load. Like the library's, both do nothing unless overridden.
     */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(m error) {
        }
    }
}
