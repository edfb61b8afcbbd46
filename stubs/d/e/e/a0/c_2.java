// Stand-in for the Firebase Remote Config step of setDefaultsAsync that drops the stored defaults
// from the task's result (firebase-config is not served here); a is the one instance.
package d.e.e.a0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ends a successful defaults update with no result.
 */
public class c_2 implements SuccessContinuation<d.e.e.a0.r.k_2, Void> {
    public static final c_2 a = new c_2();

    @Override
    public Task<Void> then(d.e.e.a0.r.k_2 defaults) {
        return Tasks.forResult(null);
    }
}
