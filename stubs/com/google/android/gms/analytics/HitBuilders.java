// Stand-in for Google Analytics v4's HitBuilders with its HitBuilder and EventBuilder
// (play-services-analytics is not served here).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of the parameter maps a Tracker sends.
 */
public class HitBuilders {

    /**
     * Collects the parameters of one hit.
     */
    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String name, String value) {
            if (name != null) {
                params.put(name, value);
            }
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /**
     * Builds an event hit (&t=event); the caller sets category, action and label (&ec, &ea, &el).
     */
    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }
    }
}
