// Stand-in for Firebase Remote Config's internal ConfigFetchHandler (firebase-config is not served
// here). Fields as the callers use them: c (the executor), e (the fetched configs), g (the
// metadata); i = the default minimum fetch interval in seconds. There is no Remote Config server
// here, so a fetch brings nothing new.
package d.e.e.a0.r;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the config when the last fetch is older than the minimum interval.
 */
public class l {
    public static final long i = TimeUnit.HOURS.toSeconds(12);

    public final Executor c;
    public final ConfigCacheClient e;
    public final ConfigMetadataClient g;

    public l(Executor executor, ConfigCacheClient fetchedConfigs, ConfigMetadataClient metadata) {
        this.c = executor;
        this.e = fetchedConfigs;
        this.g = metadata;
    }

    /**
     * Keeps cachedFetch while the last fetch is younger than the interval; otherwise fetches, which
     * here gives null: nothing new.
     */
    Task<k_2> fetchIfCacheExpired(Task<k_2> cachedFetch, long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        long lastFetch = g.a.getLong(ConfigMetadataClient.LAST_FETCH_TIME, -1L);
        if (lastFetch >= 0 && now - lastFetch < TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
            return cachedFetch;
        }
        Log.d("FirebaseRemoteConfig", "Fetch: no Remote Config server here, nothing new.");
        g.a.edit().putLong(ConfigMetadataClient.LAST_FETCH_TIME, now).commit();
        return Tasks.forResult(null);
    }
}
