// Stand-in for Firebase Analytics' FirebaseAnalytics (firebase-analytics is not served here).
// There is no analytics backend here, so logEvent writes each event to the log (tag "FA").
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
     * Logs event name with its parameters, as an event of the app itself, at the current time.
     */
    public void logEvent(String name, Bundle params) {
        long time = System.currentTimeMillis();
        Log.i("FA", "Logging event: origin=app,name=" + name + ",params=" + params + ",timestamp=" + time);
    }
}
