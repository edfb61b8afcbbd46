// Stand-in for the Firebase Remote Config fetch step of ConfigFetchHandler (firebase-config is not
// served here): given the cached fetch, it fetches again when the minimum interval has passed.
package d.e.e.a0.r;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Fetches unless the cached fetch is younger than minimumFetchIntervalInSeconds.
 */
public class d_2 implements Continuation<k_2, Task<k_2>> {
    private final l handler;
    private final long minimumFetchIntervalInSeconds;

    public d_2(l handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<k_2> then(Task<k_2> cachedFetch) {
        return handler.fetchIfCacheExpired(cachedFetch, minimumFetchIntervalInSeconds);
    }
}
