// Stand-in for Firebase Remote Config's internal ConfigCacheClient (firebase-config is not served
// here), kept in memory. Shortened names as the callers use them: c(..) = put, b() = get.
package d.e.e.a0.r;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Holds one set of config values (defaults, fetched or activated).
 */
public class ConfigCacheClient {
    private k_2 container;

    public synchronized Task<k_2> c(k_2 container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /**
     * The held set, or null when there is none.
     */
    public synchronized Task<k_2> b() {
        return Tasks.forResult(container);
    }
}
