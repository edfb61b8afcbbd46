// Stand-in for the Firebase Remote Config step of fetch() that drops the fetched config from the
// task's result (firebase-config is not served here); a is the one instance.
package d.e.e.a0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ends a successful fetch with no result.
 */
public class b_2 implements SuccessContinuation<d.e.e.a0.r.k_2, Void> {
    public static final b_2 a = new b_2();

    @Override
    public Task<Void> then(d.e.e.a0.r.k_2 fetched) {
        return Tasks.forResult(null);
    }
}
