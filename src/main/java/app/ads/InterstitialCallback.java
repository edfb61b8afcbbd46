package app.ads;

import android.util.Log;

import com.brivadex.video.downloader.tt.ads.Ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The full-screen callback a freshly loaded interstitial gets in Ads.initBigBanner. An interstitial
 * is shown at most once, so it is dropped from Ads.mInterstitialAd as soon as it is shown or fails
 * to show. Ads.showBigBanner replaces this callback with its own before it shows the ad.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    private static final String TAG = "InterstitialCallback";

    /**
     * Ads passes the load callback that received the ad; nothing here needs it.
     */
    public InterstitialCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(TAG, "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Ads.mInterstitialAd = null;
        Log.d(TAG, "The ad failed to show: " + error.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Ads.mInterstitialAd = null;
        Log.d(TAG, "The ad was shown.");
    }
}
