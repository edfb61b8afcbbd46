package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.brivadex.video.downloader.tt.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads and shows the app-open ad. One ad is kept until it is shown once; a new one
 * is requested after each show and whenever a show finds none. While the ad is on screen
 * isShowingAd is true, so App does not take the ad's own activity for its current one.
 */
public class AppOpenAdManager {
    private static final String LOG_TAG = "AppOpenAdManager";

    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;

    public boolean isShowingAd;

    /**
     * Requests an ad unless one is loading or held.
     */
    private void loadAd(Context context) {
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, context.getString(R.string.app_open_id),
                new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        Log.d(LOG_TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isLoadingAd = false;
                        Log.d(LOG_TAG, "onAdFailedToLoad " + error.getMessage());
                    }
                });
    }

    private boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows the ad over activity if one is held; nobody waits for the outcome.
     */
    public void showAdIfAvailable(Activity activity) {
        showAdIfAvailable(activity, new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
            }
        });
    }

    /**
     * Shows the ad over activity if one is held, and tells listener when the ad is gone. With no
     * ad, listener is told at once and an ad is requested for next time. Nothing happens while an
     * ad is already on screen.
     */
    public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener listener) {
        if (isShowingAd) {
            Log.d(LOG_TAG, "The app open ad is already showing.");
            return;
        }
        if (!isAdAvailable()) {
            Log.d(LOG_TAG, "The app open ad is not ready yet.");
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onAdGone(activity, listener);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent " + error.getMessage());
                onAdGone(activity, listener);
            }
        });
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    private void onAdGone(Activity activity, OnShowAdCompleteListener listener) {
        appOpenAd = null;
        isShowingAd = false;
        listener.onShowAdComplete();
        loadAd(activity);
    }
}
