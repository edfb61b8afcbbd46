/*
 * Hosts a three-tab screen (home, downloads, settings) that swaps one fragment container and dims
 * the labels of the tabs that are not selected. onCreate parses an XML resource of key/value
 * entries into the remote-config defaults cache. Each onStart loads a banner, fetches and
 * activates remote config, and posts a Play in-app update check. The update path runs
 * checkAppUpdate, then onAppUpdateInfo, then the immediate or flexible handler, which starts the
 * update flow; onActivityResult clears needUpdate when the flow returns without success, and
 * onStart sets it back after 2500 ms. Two static helpers send events to Firebase Analytics and
 * Google Analytics.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivadex.video.downloader.tt.App;
import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.service.CopyTextReceiver;
import com.brivadex.video.downloader.tt.ui.fragment.DownloadFragment;
import com.brivadex.video.downloader.tt.ui.fragment.HomeFragment;
import com.brivadex.video.downloader.tt.ui.fragment.SettingsFragment;

import app.ads.OnShowAdCompleteListener;
import app.media.download.AppPrefs;
import app.ui.base.BaseActivity;
import app.ui.listener.UpdateClickListener;
import app.ui.listener.UpdateFailureListener;
import app.ui.rate.RateAppFragment;

import common.helper.EditorHelper;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.ActivateAfterFetchContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.IgnoreFetchedConfigContinuation;
import com.google.firebase.remoteconfig.IgnoreStoredDefaultsContinuation;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchIfCacheExpiredContinuation;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@Keep
public class MainActivity extends BaseActivity {

    /**
     * The tab being shown. Each show method compares its class so that tapping the current tab
     * again does nothing, and switchFragment commits it.
     */
    private Fragment currentFragment;

    /**
     * Set in initUi. switchFragment and showBottomSheetRateAppFragment both use it, so neither
     * works before initUi has run.
     */
    private FragmentManager fragmentManager;

    /**
     * Kept in a field so that onDestroy stops the same service that initUi started.
     */
    private Intent serviceIntent;

    /**
     * Static so the static sendAnalytics can reach it. It is null until initUi assigns it, and
     * events sent before then are dropped.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Version update
     */

    private final String TAG = "APP_UPDATE";
    private String billing_TAG = "Billing_Home";

    /**
     * Passed to both startUpdateFlowForResult calls and matched in onActivityResult, which keeps
     * update results apart from other activity results.
     */
    public static final int IN_APP_UPDATE_REQUEST_CODE = 2211;

    private AppUpdateManager appUpdateManager;
    // 0 = flexible, 1 = immediate
    private int updateType = 1;

    /**
     * Held in a field so that the installed branch can unregister the same instance that
     * setUpdateAction registered.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;


    /**
     * Gates the update check posted from onStart. onActivityResult clears it when the flow returns
     * without RESULT_OK, and onStart sets it back after 2500 ms.
     */
    private boolean needUpdate = true;


    // Availability 2 = update available, 3 = developer-triggered update in progress
    private void handleFlexibleUpdate(AppUpdateManager appUpdateManager, Task<AppUpdateInfo> info) {
        // Goes ahead when availability is 2 or 3, as the comment above describes, or when type 0 is
        // allowed. Any other info leaves the update alone.
        if (info.getResult().updateAvailability() == 3
                || info.getResult().updateAvailability() == 2
                || info.getResult().isUpdateTypeAllowed(0)) {
            // Registers the install listener and starts the flow with type 0.
            setUpdateAction(appUpdateManager, info);

        }
    }

    /**
     * Uses the same availability test as the flexible handler, but with type 1. When the test
     * passes it starts the flow from this activity, so the result comes back through
     * onActivityResult.
     */
    private void handleImmediateUpdate(AppUpdateManager appUpdateManager, Task<AppUpdateInfo> info) {
        if (info.getResult().updateAvailability() == 3
                || info.getResult().updateAvailability() == 2
                || info.getResult().isUpdateTypeAllowed(1)) {

            Log.d(TAG, "handleImmediateUpdate info.getResult  "+info.getResult().updateAvailability()+"   "+info.getResult().isUpdateTypeAllowed(1));

            try {
                appUpdateManager.startUpdateFlowForResult(info.getResult(), 1, MainActivity.this, IN_APP_UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                Log.d(TAG, "handleImmediateUpdate ntentSender.SendIntentException  "+e.getMessage());

            }
        }else {
            Log.d(TAG, "handleImmediateUpdate NO NO NO   "+info.getResult().updateAvailability()+"  "+info.getResult().isUpdateTypeAllowed(1));

        }
    }

    /**
     * Shows the snackbar in a parent found from the tv_home ancestors and sets a RESTART action bound to
     * UpdateClickListener. Throws IllegalArgumentException when no CoordinatorLayout or
     * FrameLayout ancestor exists.
     */
    private void popupSnackbarForCompleteUpdate(AppUpdateManager appUpdateManager) {

        // tv_home serves only as the starting view for the walk up through its ancestors.
        View rlParent = tv_home;
        final ViewGroup targetParent = findSuitableParent(rlParent);
        if (targetParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its action is
        // tapped.
        Snackbar snackbar = Snackbar.make(targetParent, "Ready to INSTALL.", Snackbar.LENGTH_INDEFINITE);

        UpdateClickListener restartListener = new UpdateClickListener(appUpdateManager);

        int colorPrimary = ContextCompat.getColor(this, R.color.colorAccent);
        snackbar.setAction("RESTART", restartListener).setActionTextColor(colorPrimary).show();

    }

    /**
     * Walks up from the view and returns the first CoordinatorLayout or the FrameLayout with id
     * android.R.id.content. Otherwise it returns the last plain FrameLayout it met, which is the
     * outermost one because each match overwrites fallback. It returns null when it meets neither.
     */
    private ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }

            // The null check lets a null starting view run the loop body once and return the null
            // fallback.
            if (view != null) {
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return fallback;
    }


    /**
     * Logs one event named category with a single key/value pair. Nothing is sent while
     * mFirebaseAnalytics is still null.
     */
    public static void sendAnalytics(String category, String key, String value) {

        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.logEvent(category, bundle);
    }

    public static void sendAnalyticsGoogle(String category, String action, String value) {

        // The pattern gives the time and then day.month, with no year.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss dd.MM");
        Calendar c = Calendar.getInstance();
        String datetime = formatter.format(c.getTime());

        // Adds a new block, ending in a row of equals signs, after the log text already stored, so
        // each call extends the text by one entry.
        String logText = AppPrefs.INSTANCE.preferences.getString("KEY_LOG_ANAL", "") + "\n" + datetime + "-" + "Google Analytics"
                + "\n" + category + " :: " + action + " :: " + value+"\n"+"============================\n";

        AppPrefs prefs = AppPrefs.INSTANCE;
        // The log is written only while the log is enabled. The tracker event is sent either way.
        if (prefs.isLogAnalyticsEnabled()) {
            // commit writes synchronously on the calling thread.
            prefs.editor.putString("KEY_LOG_ANAL", logText).commit();
        }


        Tracker tracker;
        // Creates App.tracker lazily under the App class lock, so concurrent callers share one
        // tracker. While App.googleAnalytics is null it stays null and the event is skipped.
        synchronized (App.class) {
            if (App.tracker == null) {
                if(App.googleAnalytics!=null)
                    App.tracker = App.googleAnalytics.newTracker(R.xml.global_tracker);
            }
            tracker = App.tracker;
        }
        if (tracker != null) {
            // &ec, &ea and &el are the Measurement Protocol parameters for event category, action
            // and label.
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.set("&ec", category);
            eventBuilder.set("&ea", action);
            eventBuilder.set("&el", value);
            tracker.send(eventBuilder.build());
        }

    }

    /**
     * Returns at once when downloads is already shown. Otherwise it dims all tabs, commits a new
     * fragment and restores full alpha on the download tab only.
     */
    private void showListDownloadedVideoFragment() {

        if (currentFragment instanceof DownloadFragment) return;

        if (currentFragment instanceof HomeFragment) {
            // Leaving home empties its URL box. edit_url can be null when the home fragment's
            // views are not bound yet.
            EditText edit_url = ((HomeFragment) currentFragment).edit_url;
            if (edit_url != null) {
                edit_url.setText("");
            }
        }

        setDefaultViews();
        currentFragment = new DownloadFragment();
        switchFragment();
        iv_download.setAlpha(1f);
        tv_download.setAlpha(1f);
    }

    private void showSettingsFragment() {

        if (currentFragment instanceof SettingsFragment) return;

        setDefaultViews();
        // Each tab switch builds a new fragment instance; the earlier instance is never reused.
        currentFragment = new SettingsFragment();
        switchFragment();
        iv_settings.setAlpha(1f);
        tv_settings.setAlpha(1f);

    }

    private void showHomeFragment() {

        if (currentFragment instanceof HomeFragment) return;

        setDefaultViews();
        // Called from initUi while currentFragment is still null, so the first call always passes
        // the guard.
        currentFragment = new HomeFragment();
        switchFragment();
        iv_home.setAlpha(1f);
        tv_home.setAlpha(1f);

    }

    @BindView(R.id.iv_home)
    public ImageView iv_home;
    @BindView(R.id.iv_download)
    public ImageView iv_download;
    @BindView(R.id.iv_settings)
    public ImageView iv_settings;

    @BindView(R.id.tv_home)
    public TextView tv_home;
    @BindView(R.id.tv_download)
    public TextView tv_download;
    @BindView(R.id.tv_settings)
    public TextView tv_settings;

    /**
     * Unselected tabs use alpha 0.5, and the show methods then set the chosen tab to 1.
     */
    private void setDefaultViews() {
        iv_home.setAlpha(0.5f);
        iv_download.setAlpha(0.5f);
        iv_settings.setAlpha(0.5f);

        tv_home.setAlpha(0.5f);
        tv_download.setAlpha(0.5f);
        tv_settings.setAlpha(0.5f);

    }

    /**
     * Handles clicks forwarded by MainActivity_ViewBinding. An id other than these three matches
     * no case and is ignored.
     */
    @OnClick({R.id.ll_home_select, R.id.ll_download_select, R.id.ll_settings})
    public void clickBt(View v) {

        switch (v.getId()) {
            case R.id.ll_home_select:

                showHomeFragment();

                break;
            case R.id.ll_download_select:

                showListDownloadedVideoFragment();

                break;
            case R.id.ll_settings:

                showSettingsFragment();

                break;
        }

    }


    @Override
    public void initUi() {

        // The screen stays on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // checkAppUpdate, onAppUpdateInfo and the handlers all use this manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);


        // A failure to start the service is caught and reported to analytics with the exception
        // message, so initUi goes on.
        try {
            if (serviceIntent == null) {
                serviceIntent = new Intent(this, CopyTextReceiver.class);
            }
            startService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
            sendAnalytics("show_error ", "show_error ", "70" + "::" + e.getMessage());
        }


        // Must be assigned before the first-run events below, or sendAnalytics would drop them.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The key defaults to true, so a missing key counts as a first run. It is cleared before
        // the events go out, so they fire once per stored preferences.
        if (AppPrefs.INSTANCE.preferences.getBoolean("firstrun", true)) {
            AppPrefs.INSTANCE.editor.putBoolean("firstrun", false).commit();
            sendAnalytics("firstrun","firstrun",String.valueOf(true));
            sendAnalyticsGoogle("system","firstrun",String.valueOf(true));
        }


        // Must be set before showHomeFragment, because switchFragment commits through it.
        fragmentManager = getSupportFragmentManager();

        showHomeFragment();


        // The cast requires the manifest's application class to be App.
        App application = (App) getApplication();
        // Show the app open ad; nothing to do once it completes.
        OnShowAdCompleteListener onShowAdCompleteListener =
                new OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {
                    }
                };

        application.appOpenAdManager.showAdIfAvailable(this, onShowAdCompleteListener);
    }


    /**
     * Runs on every return to the foreground. It loads the banner and fetches remote config when
     * onCreate has set remoteConfig. It checks for updates unless needUpdate is cleared.
     */
    @Override
    public void onStart() {
        super.onStart();
        Ads.initBigBanner(this);


        // remoteConfig is assigned in onCreate, and the null check skips the fetch if it was never
        // set.
        if(remoteConfig!=null) {
            // Fetch and activate remote config
            ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
            // Uses the stored minimum fetch interval, or
            // ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS when none is saved.
            long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds",
                    ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // Reads the cached fetched configs, fetches again only when they are older than the
            // interval, discards the fetch result and then activates. The completion listener does
            // nothing.
            fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, new FetchIfCacheExpiredContinuation(fetchHandler, minimumFetchInterval))
                .onSuccessTask(IgnoreFetchedConfigContinuation.INSTANCE)
                .onSuccessTask(remoteConfig.executor, new ActivateAfterFetchContinuation(remoteConfig))
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                    }
                });
        }

        // Posted: on the return from the update flow its result comes after onStart, and a
        // decline must clear needUpdate before it is read here.
        tv_home.post(() -> {
            // Posted so that it runs after this pass; when needUpdate has been cleared, the check
            // is skipped for this start.
            if(needUpdate)checkAppUpdate();
        });

        // Sets needUpdate back 2500 ms later so the next start checks again.
        tv_home.postDelayed(() -> {
            needUpdate=true;
            }, 2500);
    }

    /**
     * Asks the manager asynchronously. Success goes to onAppUpdateInfo and failure to
     * UpdateFailureListener, both on the main thread.
     */
    public void checkAppUpdate() {

        final Task<AppUpdateInfo> appUpdateInfoTask =
                appUpdateManager.getAppUpdateInfo();
        Log.d(TAG, "Checking for updates");

        // The task is passed along because the handlers read the info through getResult(), and the
        // task has already succeeded when this listener runs.
        OnSuccessListener<AppUpdateInfo> onSuccessListener = appUpdateInfo -> onAppUpdateInfo(appUpdateInfoTask,appUpdateInfo);
        Task<AppUpdateInfo> task = appUpdateInfoTask;

        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new UpdateFailureListener(this));


    }


    /**
     * updateType is private and set only where it is declared, so case 1, the immediate path, is
     * the branch that runs.
     */
    public void onAppUpdateInfo(final Task<AppUpdateInfo> appUpdateInfoTask, AppUpdateInfo appUpdateInfo) {

        Log.d(TAG, "Checking for updates  checkAppUpdate "+appUpdateInfo.toString());

        switch (updateType) {
            case 0:
                Log.d(TAG, "AppUpdateType.FLEXIBLE");

                handleFlexibleUpdate(appUpdateManager, appUpdateInfoTask);

                break;
            case 1:
                Log.d(TAG, "AppUpdateType.IMMEDIAT");
                handleImmediateUpdate(appUpdateManager, appUpdateInfoTask);

                break;
            default:
                EditorHelper.showToast(App.appContext,"Unexpected error");
                break;
        }

    }

    /**
     * Hands the install listener to appUpdateManager before starting the flow with type 0. Status
     * 11 shows the RESTART snackbar, and status 4 unregisters the listener.
     */
    private void setUpdateAction(AppUpdateManager appUpdateManager, Task<AppUpdateInfo> info) {
        Log.d(TAG, "setUpdateAction");

        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                Log.d(TAG, "InstallState  "+state.installStatus());
                switch (state.installStatus()) {
                    case 11: // downloaded
                        Log.d(TAG, "setUpdateAction InstallStatus.DOWNLOADED");
                        popupSnackbarForCompleteUpdate(appUpdateManager);
                        break;
                    case 4: // installed
                        Log.d(TAG, "setUpdateAction InstallStatus.INSTALLED");
                        appUpdateManager.unregisterListener(installStateUpdatedListener);
                        break;
                    case 6: // canceled
                        Log.d(TAG, "setUpdateAction InstallStatus.CANCELED");
                        break;
                    case 0:
                    case 1:
                    case 5: // unknown, pending, failed
                        Log.d(TAG, "setUpdateAction InstallStatus.FAILED");
                        break;
                    case 3: // installing
                        Log.d(TAG, "setUpdateAction InstallStatus.INSTALLING");
                        break;
                    case 2: // downloading
                        Log.d(TAG, "setUpdateAction InstallStatus.DOWNLOADING");
                        break;
                }

            }
        };
        // Registered before the flow starts, so install states reported once the flow begins reach
        // the listener.
        appUpdateManager.registerListener(installStateUpdatedListener);

        try {
            Log.d(TAG, "startUpdateFlowForResult Start");
            appUpdateManager.startUpdateFlowForResult(info.getResult(), 0, this, IN_APP_UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            Log.d(TAG, "startUpdateFlowForResult ERROR "+e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public void onDestroy() {
        // Stops the service even when starting it failed in initUi, since serviceIntent is
        // assigned before startService.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        super.onDestroy();

    }

    /**
     * Skipped once KEY_SHOW_RATE is false; it defaults to true. The sheet is added as a dialog,
     * tagged with its class name.
     */
    public void showBottomSheetRateAppFragment() {

        if (!AppPrefs.INSTANCE.preferences.getBoolean("KEY_SHOW_RATE", true)) {
            return;
        }

        RateAppFragment fragment = new RateAppFragment();
        String tag = RateAppFragment.class.getName();
        // Depends on fragmentManager, so it must only be called after initUi.
        fragment.show(fragmentManager, tag);
    }

    @Override
    public int getResActivity() {

        return R.layout.activity_main;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }



    /**
     * The tag is the class name, so any existing fragment of the same class is found and removed
     * before the new one goes in. When currentFragment is null, nothing happens.
     */
    private void switchFragment() {
        // The null check makes this a no-op before any show method has set currentFragment.
        if (currentFragment != null) {
            String tag = currentFragment.getClass().getName();
            Fragment item = fragmentManager.findFragmentByTag(tag);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (item != null) {
                fragmentTransaction.remove(item);
            }
            // The pop animations are 0 and the transaction is never added to the back stack, so
            // only the enter and exit animations play.
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, 0, 0)
                    .replace(R.id.rl_fragment_container, currentFragment, tag).commit();
        }

    }

    /**
     * Assigned in onCreate and read by onStart for the fetch and activation.
     */
    private FirebaseRemoteConfig remoteConfig;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Remote config with default settings and defaults from XML
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

        // Applies the default settings on the remote-config executor, and the returned task is not
        // awaited.
        Tasks.call(remoteConfig.executor, new SetConfigSettingsCallable(remoteConfig,configSettings));

        Context context = remoteConfig.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Records the name of each start tag, and stores TEXT under a key or value tag. At
                // the end of an entry tag it saves the pair if both parts are set, then resets
                // them. For example, entry/key a/value b gives defaults a=b.
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag name at every end tag means text between tags is never
                        // taken as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                xml.close();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigContainer defaultsContainer;
        try {
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            // Each default is stored as a string value in the JSON object.
            JSONObject configs = new JSONObject(defaults);
            defaultsContainer = new ConfigContainer(configs, ConfigContainer.DEFAULTS_FETCH_TIME, emptyArray, emptyObject);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            return;
        }
        // Writes the defaults into the defaults cache, and the returned task is not awaited.
        remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(IgnoreStoredDefaultsContinuation.INSTANCE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == IN_APP_UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                // With updateType 1, a declined immediate flow (RESULT_CANCELED) sets needUpdate
                // to false. The check posted by the next onStart is then skipped, and 2500 ms
                // later needUpdate is true again.
                if(updateType == 0 || updateType == 1){
                    needUpdate = false;
                }else {
                    checkAppUpdate();
                }
            }
        }else {
            // Any other request code is handed to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
