// Stand-in for Firebase Analytics' FirebaseAnalytics (firebase-analytics is not served here).
// Carries the member its caller uses: a, the measurement client, whose b(..) logs an event. There
// is no analytics backend here, so the client writes each event to the log (tag "FA").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's analytics: one per application.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context context;

    public final EventClient a = new EventClient();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new FirebaseAnalytics(appContext);
        }
        return instance;
    }

    /**
     * The measurement client events are handed to.
     */
    public static final class EventClient {

        /**
         * Logs event name with its parameters. origin null means an event of the app itself;
         * internal and enqueue are the flags the SDK passes on with it (an app's event: false,
         * true); a null timestamp means now.
         */
        public void b(String origin, String name, Bundle params, boolean internal, boolean enqueue, Long timestampMillis) {
            long time = timestampMillis != null ? timestampMillis : System.currentTimeMillis();
            Log.i("FA", "Logging event: origin=" + (origin != null ? origin : "app") + ",name=" + name
                    + ",params=" + params + ",timestamp=" + time);
        }
    }
}
