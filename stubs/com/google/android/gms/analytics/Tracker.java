// Stand-in for Google Analytics v4's Tracker (play-services-analytics is not served here).
// There is no analytics backend here, so each hit is written to the log (tag "GAv4") with the
// tracker's property id.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends hits to one analytics property.
 */
public class Tracker {
    private final String trackingId;

    public Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new LinkedHashMap<>(hit);
        params.put("&tid", trackingId);
        Log.i("GAv4", "Dispatching hit: " + params);
    }
}
