// Stand-in for Google Analytics v4's HitBuilders.HitBuilder (play-services-analytics is not served
// here). Shortened names as the callers use them: b(name, value) = set, a() = build.
package d.e.b.b.b;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the parameters of one hit.
 */
public class f_2<T extends f_2> {
    private final Map<String, String> params = new HashMap<>();

    @SuppressWarnings("unchecked")
    public final T b(String name, String value) {
        if (name != null) {
            params.put(name, value);
        }
        return (T) this;
    }

    public Map<String, String> a() {
        return new HashMap<>(params);
    }
}
