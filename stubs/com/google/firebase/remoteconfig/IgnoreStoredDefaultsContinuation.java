// Stand-in for the Firebase Remote Config step of setDefaultsAsync that drops the stored defaults
// from the task's result (firebase-config is not served here); INSTANCE is the one instance.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Ends a successful defaults update with no result.
 */
public class IgnoreStoredDefaultsContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final IgnoreStoredDefaultsContinuation INSTANCE = new IgnoreStoredDefaultsContinuation();

    @Override
    public Task<Void> then(ConfigContainer defaults) {
        return Tasks.forResult(null);
    }
}
