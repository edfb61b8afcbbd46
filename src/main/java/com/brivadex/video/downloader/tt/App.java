/*
 * Sets up Realm with a named file, schema version 9 and a migration, gets the Analytics instance,
 * gives non-main processes their own WebView data directory, and starts Mobile Ads. It then
 * observes both the process lifecycle and the activity lifecycle. onActivityStarted records the
 * latest started activity unless an app-open ad is showing. On the process ON_START event, that
 * activity, if one was recorded, is handed to AppOpenAdManager so an ad can appear when the app
 * comes back to the foreground.
 */
package com.brivadex.video.downloader.tt;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AppOpenAdManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

public class App extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned in onCreate inside the argument to Realm.init, so it is set before Realm starts and
     * is null until the application has been created.
     */
    public static Context appContext;
    public static GoogleAnalytics googleAnalytics;
    public static Tracker tracker;

    public AppOpenAdManager appOpenAdManager;
    /**
     * Holds the latest started activity and is null until one starts, so onMoveToForeground shows
     * nothing before that.
     */
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        // Realm.init has to run before setDefaultConfiguration below.
        Realm.init(App.appContext = getApplicationContext());
        // A Realm file with a schema version lower than 9 is upgraded through DatabaseMigration
        // when it is opened.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("ttok_app.realm")
                .migration(new DatabaseMigration())
                .schemaVersion(9L).build());

        googleAnalytics = GoogleAnalytics.getInstance(App.this);


        // From API 28, separate processes cannot share one WebView data directory. The process
        // name is found by matching this pid, and only processes whose name differs from the
        // package name get a suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = null;
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                    break;
                }
            }
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Created before the activity callbacks are registered, because onActivityStarted reads
        // appOpenAdManager.isShowingAd.
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.d("AppOpenAdManager", "Lifecycle.Event.ON_START");
        if (currentActivity != null) {
            Log.d("AppOpenAdManager", "Lifecycle.Event.ON_START !=null");
            appOpenAdManager.showAdIfAvailable(currentActivity);
        }
    }


    public class DatabaseMigration implements RealmMigration {
    }
}
