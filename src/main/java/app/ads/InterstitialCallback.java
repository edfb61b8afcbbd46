package app.ads;

import android.util.Log;

import com.brivadex.video.downloader.tt.ads.Ads;

import d.e.b.b.a.a_2;
import d.e.b.b.a.b0.b_2;
import d.e.b.b.a.l;

/**
 * The full-screen callback a freshly loaded interstitial gets in Ads.initBigBanner. An interstitial
 * is shown at most once, so it is dropped from Ads.mInterstitialAd as soon as it is shown or fails
 * to show. Ads.chowBigBanner replaces this callback with its own before it shows the ad.
 */
public class InterstitialCallback extends l {
    private static final String TAG = "InterstitialCallback";

    /**
     * Ads passes the load callback that received the ad; nothing here needs it.
     */
    public InterstitialCallback(b_2 loadCallback) {
    }

    /**
     * Dismissed.
     */
    @Override
    public void b() {
        Log.d(TAG, "The ad was dismissed.");
    }

    /**
     * Failed to show.
     */
    @Override
    public void c(a_2 error) {
        Ads.mInterstitialAd = null;
        Log.d(TAG, "The ad failed to show: " + error.b);
    }

    /**
     * Shown.
     */
    @Override
    public void e() {
        Ads.mInterstitialAd = null;
        Log.d(TAG, "The ad was shown.");
    }
}
