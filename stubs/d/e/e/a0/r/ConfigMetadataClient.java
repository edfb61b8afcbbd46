// Stand-in for Firebase Remote Config's internal ConfigMetadataClient (firebase-config is not
// served here): a is the preferences file the fetch settings and the last fetch time are kept in.
package d.e.e.a0.r;

import android.content.SharedPreferences;

import d.e.e.a0.p;

/**
 * The config's settings and fetch record.
 */
public class ConfigMetadataClient {
    static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final SharedPreferences a;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.a = preferences;
    }

    public void setConfigSettings(p settings) {
        a.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
    }
}
