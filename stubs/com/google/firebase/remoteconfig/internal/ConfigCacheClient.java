// Stand-in for Firebase Remote Config's internal ConfigCacheClient (firebase-config is not served
// here), kept in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Holds one set of config values (defaults, fetched or activated).
 */
public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    /**
     * The held set, or null when there is none.
     */
    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }
}
