// Stand-in for Firebase Remote Config's internal ConfigFetchHandler (firebase-config is not served
// here). Fields the callers read: executor, fetchedConfigsCache (the fetched configs), frcMetadata
// (the metadata); DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS is the minimum fetch interval unless
// one is set. There is no Remote Config server here, so a fetch brings nothing new.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the config when the last fetch is older than the minimum interval.
 */
public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache,
            ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    /**
     * Keeps cachedFetch while the last fetch is younger than the interval; otherwise fetches, which
     * here gives null: nothing new.
     */
    Task<ConfigContainer> fetchIfCacheExpired(Task<ConfigContainer> cachedFetch, long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        long lastFetch = frcMetadata.frcMetadata.getLong(ConfigMetadataClient.LAST_FETCH_TIME, -1L);
        if (lastFetch >= 0 && now - lastFetch < TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
            return cachedFetch;
        }
        Log.d("FirebaseRemoteConfig", "Fetch: no Remote Config server here, nothing new.");
        frcMetadata.frcMetadata.edit().putLong(ConfigMetadataClient.LAST_FETCH_TIME, now).commit();
        return Tasks.forResult(null);
    }
}
