// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served here).
// Shortened names as the callers use them: a() = getInstance, b(key) = getString; fields a (the
// context), c (the executor its work runs on), f (the defaults), g (the fetch handler). Its tasks
// are the served com.google.android.gms.tasks ones. There is no Remote Config server here: the
// config keeps the defaults it is given, and a fetch brings nothing new to activate.
package d.e.e.a0;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.e.e.a0.r.ConfigCacheClient;
import d.e.e.a0.r.ConfigMetadataClient;
import d.e.e.a0.r.l;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's remote config: its defaults, as nothing is ever fetched to activate over them.
 */
public class k_2 {
    private static final String TAG = "FirebaseRemoteConfig";

    private static k_2 instance;

    public final Context a;
    public final Executor c;
    public final ConfigCacheClient f;
    public final l g;

    private k_2(Context context) {
        a = context;
        c = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "remote-config");
                thread.setDaemon(true);
                return thread;
            }
        });
        f = new ConfigCacheClient();
        g = new l(c, new ConfigCacheClient(), new ConfigMetadataClient(
                context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /**
     * The remote config of the running application.
     */
    public static synchronized k_2 a() {
        Context context = ActivityThread.currentApplication();
        if (instance == null || instance.a != context) {
            instance = new k_2(context);
        }
        return instance;
    }

    /**
     * The value of key: the default's, else "".
     */
    public String b(String key) {
        d.e.e.a0.r.k_2 defaults = f.b().getResult();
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
