/*
 * Loads and shows Google Mobile Ads: an interstitial kept in a static field, and native ads placed
 * into a main frame and two banner frames. Each native entry point builds a loader for the
 * native_id unit, registers a listener that inflates a layout, fills it with a populate helper and
 * swaps it into the target frame, then sends one request. The interstitial cycle is initBigBanner
 * to load, showBigBanner to show, and makeCallBack to notify the caller and load the next. All
 * fields are static, so each slot keeps only its most recent ad and loader. It also holds banner
 * sizing, MD5 hex and padding helpers.
 */
package com.brivadex.video.downloader.tt.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.ads.InterstitialCallback;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.brivadex.video.downloader.tt.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.l;
import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.q50;
import com.google.android.gms.internal.ads.rp;
import com.google.android.gms.internal.ads.t80;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.u80;
import com.google.android.gms.internal.ads.uq;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Keep
public class Ads {

    /**
     * The frame that showNative looks up when its ad arrives; nativeAd and adLoader below hold
     * that slot's last ad and loader.
     */
    private static FrameLayout frameLayoutNative;
    private static NativeAd nativeAd;
    private static AdLoader adLoader;

    /**
     * Holds the loaded interstitial or null. initBigBanner sets it, a load failure and
     * makeCallBack clear it, and showBigBanner reads it.
     */
    public static InterstitialAd mInterstitialAd = null;


    /**
     * Computes an anchored adaptive banner size from the screen width in dp. Example: 1080 px at
     * density 2.75 gives width 392 and screen height round(2160 / 2.75) = 785, so the cap is
     * min(90, 118) = 90. A width of 392 falls in the last branch, giving round(392 / 320 * 50) =
     * 61, and the result is 392 x 61.
     */
    private static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so 392.7 dp becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Prefers the application context's resources and falls back to the activity's own.
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            int orientation = configuration.orientation;
            // The size is requested for the current orientation, so the screen height is used
            screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
                    / displayMetrics.density);
        } else {
            // -1 marks that the resources or their metrics were unavailable; AdSize.INVALID is then
            // returned instead of a computed size.
            screenHeight = -1;
        }

        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Anchored banners take at most 15% of the screen height, capped at 90dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Wide screens scale the 728 x 90 shape (700 dp gives round(86.5) = 87). Widths of 633
            // to 655 dp are fixed at 81, 527 to 632 scale 468 x 60, 433 to 526 are fixed at 68,
            // and narrower widths scale 320 x 50.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The height is capped by the screen share but never goes below 50: a 300 dp tall
            // screen gives a cap of 45, yet the result is still 50.
            int height = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new AdSize(adWidth, height);
        }
        // Set on both the computed size and AdSize.INVALID.
        adSize.anchoredAdaptive = true;
        return adSize;
    }

    /**
     * Loads the interstitial into mInterstitialAd. On failure the field is cleared, so
     * showBigBanner goes straight to its callback.
     */
    public static void initBigBanner(Activity activity){
        final AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit comes from the big_banner_id string. Both callbacks arrive asynchronously,
        // so mInterstitialAd keeps its old value until one of them runs.
        InterstitialAd.load(activity, activity.getString(R.string.big_banner_id), adRequest, new InterstitialAdLoadCallback(){

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;

            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // Here this is the anonymous load callback, not Ads; showBigBanner replaces this
                // content callback with its own before showing.
                mInterstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
            }
        });


    }

    /**
     * Binds a loaded native ad to the full layout. Each asset view is first registered on the
     * NativeAdView by id, then filled, or hidden with GONE when its value is null. Values read
     * through the cast ad fall back to null after a logged RemoteException. The headline is set
     * even when it is null, and setNativeAd runs last, once every asset view is in place.
     */
    private static void populateNativeAdView(NativeAd nativeAd,NativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_rating));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        t80 nativeAdImpl = (t80) nativeAd;
        String headline;
        try {
            headline = nativeAdImpl.a.b();
        } catch (RemoteException e) {
            l.p2("", e);
            headline = null;
        }
        ((TextView)adView.getHeadlineView()).setText(headline);
        // Every caller inflates a new layout for each ad, so a view hidden here never carries over
        // to the next ad.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b);
        }
        String price;
        try {
            price = nativeAdImpl.a.m();
        } catch (RemoteException e) {
            l.p2("", e);
            price = null;
        }
        if (price == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            TextView priceView = (TextView)adView.getPriceView();
            String priceText;
            try {
                priceText = nativeAdImpl.a.m();
            } catch (RemoteException e) {
                l.p2("", e);
                priceText = null;
            }
            priceView.setText(priceText);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar)adView.getStarRatingView()).setRating(
                    nativeAd.getStarRating().floatValue());
        }
        String store;
        try {
            store = nativeAdImpl.a.i();
        } catch (RemoteException e) {
            l.p2("", e);
            store = null;
        }
        if (store == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            TextView storeView = (TextView)adView.getStoreView();
            String storeText = null;
            try {
                storeText = nativeAdImpl.a.i();
            } catch (RemoteException e) {
                l.p2("", e);
            }
            storeView.setText(storeText);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        // Called after all assets are registered and filled, so the ad is attached to a complete
        // view.
        adView.setNativeAd(nativeAd);

    }


    /**
     * Does the same binding as populateNativeAdView for the banner layout, which has no price or
     * store views. Only the seven ids registered below must exist in native_ad_layout_banner, and
     * each must match the type it is cast to.
     */
    private static void populateNativeAdViewBanner(NativeAd nativeAd,NativeAdView adView){


        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setStarRatingView(adView.findViewById(R.id.ad_rating));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        t80 nativeAdImpl = (t80) nativeAd;
        String headline;
        try {
            headline = nativeAdImpl.a.b();
        } catch (RemoteException e) {
            l.p2("", e);
            headline = null;
        }
        ((TextView)adView.getHeadlineView()).setText(headline);
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar)adView.getStarRatingView()).setRating(
                    nativeAd.getStarRating().floatValue());
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        adView.setNativeAd(nativeAd);

    }


    /**
     * Per-slot state for the audio and video banners, kept apart so that each slot's load fills
     * only its own frame.
     */
    private static FrameLayout frameLayoutAudioBanner;
    private static NativeAd nativeAdAudioBanner;
    private static AdLoader adLoaderAudioBannerNative;

    private static FrameLayout frameLayoutVideoBanner;
    private static NativeAd nativeAdVideoBanner;
    private static AdLoader adLoaderVideoBannerNative;


    /**
     * Starts a native load whose result is shown in the given frame. The loaded listener reads the
     * static frame field when the ad arrives, so if this is called again before an earlier ad
     * arrives, that ad lands in the newest frame.
     */
    public static void showAudioBanner(FrameLayout frameLayoutAudioBanner){
        Ads.frameLayoutAudioBanner=frameLayoutAudioBanner;
        final Context context = frameLayoutAudioBanner.getContext();
        String unitId = context.getString(R.string.native_id);

        Preconditions.checkNotNull(context, "context cannot be null");

        // Builder for the native_id unit; the loaded listener and the AdListener are passed to it
        // before the loader is built.
        tr adLoaderBuilder =
                (tr) new uq(cr.f.b, context, unitId, new q50()).d(context, false);

        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Kept in a static field so the ad stays referenced while it is shown in the
                // frame.
                nativeAdAudioBanner = nativeAd;


                try {
                    NativeAdView adView =
                            (NativeAdView) LayoutInflater.from(context)
                                    .inflate(R.layout.native_ad_layout_banner, null);
                    populateNativeAdViewBanner(nativeAdAudioBanner, adView);
                    // Clearing first leaves the frame with only the newest ad. An inflate or cast
                    // failure happens before this point, is printed, and leaves the frame with its
                    // old content.
                    Ads.frameLayoutAudioBanner.removeAllViews();
                    Ads.frameLayoutAudioBanner.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        try {
            // A RemoteException here is only logged; the loader is still built and the request is
            // still sent.
            adLoaderBuilder.Y3(new u80(loadedListener));
        } catch (RemoteException e) {
            l.t2("Failed to add google native ad listener", e);
        }

        // Only logs events; a failed load leaves whatever the frame already holds.
        AdListener adListener =new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("withAdListener", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {

                Log.d("withAdListener", "onAdFailedToLoad " + error.getMessage());
            }

            @Override
            public void onAdOpened() {
                Log.d("withAdListener", "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.d("withAdListener", "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                Log.d("withAdListener", "onAdClosed");
            }

            @Override
            public void onAdImpression() {
                Log.d("withAdListener", "onAdImpression");
            }
        };

        try {
            adLoaderBuilder.g1(new rp(adListener));
        } catch (RemoteException e) {
            l.t2("Failed to set AdListener.", e);
        }


        try {

            // Both branches assign adLoaderAudioBannerNative, so the load call below always has a
            // loader; the fallback is built from a new bu wrapped in au.
            adLoaderAudioBannerNative = new AdLoader(context, adLoaderBuilder.b(),
                    aq.a);
        } catch (RemoteException e) {
            l.p2("Failed to build AdLoader.", e);

            bu emptyLoader = new bu();
            adLoaderAudioBannerNative = new AdLoader(context,new au(emptyLoader),aq.a);

        }

        // AdRequest.DEVICE_ID_EMULATOR is the Mobile Ads constant for emulators, added before the
        // request object is made from the builder.
        nt requestBuilder = new nt();
        requestBuilder.d.add(AdRequest.DEVICE_ID_EMULATOR);

        ot request = new ot(requestBuilder);


// Start loading ads here...
        try {
            // Sends a single request per call. A RemoteException is logged with no retry, and the
            // frame is left unchanged.
            adLoaderAudioBannerNative.loader.d0(adLoaderAudioBannerNative.requestConverter.a(adLoaderAudioBannerNative.context, request));
        } catch (RemoteException e) {
            l.p2("Failed to load ad.", e);
        }


    }




    /**
     * Loads one native ad for the activity's id_native_ad frame, using the full native_ad_layout.
     * The frame is looked up when the ad arrives, not at call time, so the activity's layout must
     * contain it then. A null frame, or a view of an unexpected type, throws inside the try and is
     * only printed.
     */
    public static void showNative(Context context, androidx.fragment.app.FragmentActivity activity) {
        String unitId = context.getString(R.string.native_id);

        Preconditions.checkNotNull(context, "context cannot be null");

        tr adLoaderBuilder =
                (tr) new uq(cr.f.b, context, unitId, new q50()).d(context, false);

        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Replaces the previous ad reference held for this slot.
                Ads.nativeAd = nativeAd;


                try {
                    frameLayoutNative = (FrameLayout) activity.findViewById(R.id.id_native_ad);
                    NativeAdView adView =
                            (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
                    populateNativeAdView(nativeAd, adView);
                    frameLayoutNative.removeAllViews();
                    frameLayoutNative.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        try {
            adLoaderBuilder.Y3(new u80(loadedListener));
        } catch (RemoteException e) {
            l.t2("Failed to add google native ad listener", e);
        }

        AdListener adListener =new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("withAdListener", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {

                Log.d("withAdListener", "onAdFailedToLoad " + error.getMessage());
            }

            @Override
            public void onAdOpened() {
                Log.d("withAdListener", "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.d("withAdListener", "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                Log.d("withAdListener", "onAdClosed");
            }

            @Override
            public void onAdImpression() {
                Log.d("withAdListener", "onAdImpression");
            }
        };

        try {
            adLoaderBuilder.g1(new rp(adListener));
        } catch (RemoteException e) {
            l.t2("Failed to set AdListener.", e);
        }


        try {

            // adLoader is assigned on both paths, as in showAudioBanner.
            adLoader = new AdLoader(context, adLoaderBuilder.b(),
                    aq.a);
        } catch (RemoteException e) {
            l.p2("Failed to build AdLoader.", e);

            bu emptyLoader = new bu();
            adLoader = new AdLoader(context,new au(emptyLoader),aq.a);

        }

        nt requestBuilder = new nt();
        requestBuilder.d.add(AdRequest.DEVICE_ID_EMULATOR);

        ot request = new ot(requestBuilder);


// Start loading ads here...
        try {
            // The request goes through the same conversion and single load call as the banner
            // slots; a RemoteException is only logged.
            adLoader.loader.d0(adLoader.requestConverter.a(adLoader.context, request));
        } catch (RemoteException e) {
            l.p2("Failed to load ad.", e);
        }


    }


    /**
     * Follows the same flow as showAudioBanner, for the video slot and banner layout, but the
     * whole body sits in one try. An exception such as a missing string resource is therefore
     * printed instead of thrown to the caller. The frame is read from the static field when the ad
     * arrives, so the latest frame passed is the one filled.
     */
    public static void showVideoBanner(FrameLayout frameVideiViewBanner){
        frameLayoutVideoBanner=frameVideiViewBanner;
        final Context context = frameVideiViewBanner.getContext();
        try {

            String unitId = context.getString(R.string.native_id);

            Preconditions.checkNotNull(context, "context cannot be null");

            tr adLoaderBuilder =
                    (tr) new uq(cr.f.b, context, unitId, new q50()).d(context, false);

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    nativeAdVideoBanner = nativeAd;


                    try {
                        NativeAdView adView =
                                (NativeAdView) LayoutInflater.from(context)
                                        .inflate(R.layout.native_ad_layout_banner, null);
                        populateNativeAdViewBanner(nativeAdVideoBanner, adView);
                        Ads.frameLayoutVideoBanner.removeAllViews();
                        Ads.frameLayoutVideoBanner.addView(adView);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };

            try {
                adLoaderBuilder.Y3(new u80(loadedListener));
            } catch (RemoteException e) {
                l.t2("Failed to add google native ad listener", e);
            }

            AdListener adListener =new AdListener() {

                @Override
                public void onAdLoaded() {
                    Log.d("withAdListener", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {

                    Log.d("withAdListener", "onAdFailedToLoad " + error.getMessage());
                }

                @Override
                public void onAdOpened() {
                    Log.d("withAdListener", "onAdOpened");
                }

                @Override
                public void onAdClicked() {
                    Log.d("withAdListener", "onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    Log.d("withAdListener", "onAdClosed");
                }

                @Override
                public void onAdImpression() {
                    Log.d("withAdListener", "onAdImpression");
                }
            };

            try {
                adLoaderBuilder.g1(new rp(adListener));
            } catch (RemoteException e) {
                l.t2("Failed to set AdListener.", e);
            }


            try {

                // Assigned on both paths so the load call below has a loader.
                adLoaderVideoBannerNative = new AdLoader(context, adLoaderBuilder.b(),
                        aq.a);
            } catch (RemoteException e) {
                l.p2("Failed to build AdLoader.", e);

                bu emptyLoader = new bu();
                adLoaderVideoBannerNative = new AdLoader(context,new au(emptyLoader),aq.a);

            }

            nt requestBuilder = new nt();
            requestBuilder.d.add(AdRequest.DEVICE_ID_EMULATOR);

            ot request = new ot(requestBuilder);


// Start loading ads here...
            try {
                // A failure to start the load is logged; the outer catch also covers any unchecked
                // exception from this call.
                adLoaderVideoBannerNative.loader.d0(adLoaderVideoBannerNative.requestConverter.a(adLoaderVideoBannerNative.context, request));
            } catch (RemoteException e) {
                l.p2("Failed to load ad.", e);
            }


        }catch (Exception e){
           e.printStackTrace();
        }



    }

    /**
     * Completion hook for showBigBanner, run from makeCallBack once the interstitial is dismissed
     * or fails to show, or straight away when none is loaded.
     */
    public interface AdCallback {

        public void onComplete();

    }


    /**
     * If an ad is loaded, the listener is attached before show(activity) is called and makeCallBack
     * is reached from two of its methods. With no loaded ad, makeCallBack runs at once.
     */
    public static void showBigBanner(Activity activity,AdCallback callback){
        if (mInterstitialAd != null) {
            // Replaces the InterstitialCallback set in initBigBanner, so only this listener gets
            // events for this show.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    makeCallBack(callback, activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    makeCallBack(callback, activity);
                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdShowedFullScreenContent() {

                }
            });


            // show returns at once; the caller's callback runs later from the content callback.
            mInterstitialAd.show(activity);
        } else {
            makeCallBack(callback, activity);
        }
    }


    /**
     * Runs the caller's callback (null is allowed), then drops the used interstitial and starts
     * loading the next one. Between this call and the next onAdLoaded, mInterstitialAd is null, so
     * a showBigBanner in that window calls back at once without showing an ad.
     */
    private static void makeCallBack(AdCallback callback, Activity activity) {
        if(callback!=null){
            callback.onComplete();
        }
        mInterstitialAd=null;
        initBigBanner(activity);
    }

    /**
     * Returns the lowercase hex MD5 of s, encoded with the platform default charset; the 16-byte
     * digest always yields 32 characters. If MD5 is unavailable, the message is printed and an
     * empty string is returned.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a negative byte into a value from 0 to 255. Byte -1
                // becomes 255, giving ff, and byte 10 gives a, which the loop pads to 0a.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            System.out.println(e.getLocalizedMessage());
        }
        return "";
    }

    /**
     * Keeps the view's left, top and right padding and replaces only the bottom, in pixels; a null
     * view is caught and printed rather than thrown.
     */
    public static void setupContentViewPadding(View view, int bottom_padding) {
        try {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom_padding);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
