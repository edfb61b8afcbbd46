// Stand-in for Google Analytics v4's Tracker (play-services-analytics is not served here).
// Shortened name as the callers use it: v(Map) = send. There is no analytics backend here, so each
// hit is written to the log (tag "GAv4") with the tracker's property id.
package d.e.b.b.b;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends hits to one analytics property.
 */
public class h_2 {
    private final String trackingId;

    public h_2(String trackingId) {
        this.trackingId = trackingId;
    }

    public void v(Map<String, String> hit) {
        Map<String, String> params = new LinkedHashMap<>(hit);
        params.put("&tid", trackingId);
        Log.i("GAv4", "Dispatching hit: " + params);
    }
}
