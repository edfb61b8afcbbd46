// Stand-in for the Firebase Remote Config fetch step of ConfigFetchHandler (firebase-config is not
// served here): given the cached fetch, it fetches again when the minimum interval has passed.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Fetches unless the cached fetch is younger than minimumFetchIntervalInSeconds.
 */
public class FetchIfCacheExpiredContinuation
        implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalInSeconds;

    public FetchIfCacheExpiredContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cachedFetch) {
        return handler.fetchIfCacheExpired(cachedFetch, minimumFetchIntervalInSeconds);
    }
}
