// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served here).
// Fields the callers read: context, executor (its work runs on it), defaultConfigsCache (the
// defaults), fetchHandler. Its tasks are the served com.google.android.gms.tasks ones. There is no
// Remote Config server here: the config keeps the defaults it is given, and a fetch brings nothing
// new to activate.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's remote config: its defaults, as nothing is ever fetched to activate over them.
 */
public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";

    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "remote-config");
                thread.setDaemon(true);
                return thread;
            }
        });
        defaultConfigsCache = new ConfigCacheClient();
        fetchHandler = new ConfigFetchHandler(executor, new ConfigCacheClient(), new ConfigMetadataClient(
                context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /**
     * The remote config of the running application.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = ActivityThread.currentApplication();
        if (instance == null || instance.context != context) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    /**
     * The value of key: the default's, else "".
     */
    public String getString(String key) {
        ConfigContainer defaults = defaultConfigsCache.get().getResult();
        if (defaults == null || !defaults.configs.has(key)) {
            Log.w(TAG, "No value of type 'String' exists for parameter key '" + key + "'.");
            return "";
        }
        return defaults.configs.optString(key);
    }

    /**
     * A fetch brings nothing here, so nothing new becomes active: the task says so (false).
     */
    Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
