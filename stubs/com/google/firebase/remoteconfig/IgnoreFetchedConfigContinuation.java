// Stand-in for the Firebase Remote Config step of fetch() that drops the fetched config from the
// task's result (firebase-config is not served here); INSTANCE is the one instance.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Ends a successful fetch with no result.
 */
public class IgnoreFetchedConfigContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final IgnoreFetchedConfigContinuation INSTANCE = new IgnoreFetchedConfigContinuation();

    @Override
    public Task<Void> then(ConfigContainer fetched) {
        return Tasks.forResult(null);
    }
}
