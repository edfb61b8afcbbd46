// Stand-in for the Firebase Remote Config step of fetchAndActivate that activates after a
// successful fetch (firebase-config is not served here).
package d.e.e.a0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Activates the config once its fetch has succeeded; the task says whether anything new became
 * active.
 */
public class d_2 implements SuccessContinuation<Void, Boolean> {
    private final k_2 config;

    public d_2(k_2 config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return config.activate();
    }
}
