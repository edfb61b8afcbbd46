// Stand-in for the Firebase Remote Config step of fetchAndActivate that activates after a
// successful fetch (firebase-config is not served here).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Activates the config once its fetch has succeeded; the task says whether anything new became
 * active.
 */
public class ActivateAfterFetchContinuation implements SuccessContinuation<Void, Boolean> {
    private final FirebaseRemoteConfig config;

    public ActivateAfterFetchContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return config.activate();
    }
}
