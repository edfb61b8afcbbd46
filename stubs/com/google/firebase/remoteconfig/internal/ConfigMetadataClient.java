// Stand-in for Firebase Remote Config's internal ConfigMetadataClient (firebase-config is not
// served here): frcMetadata is the preferences file the fetch settings and the last fetch time are
// kept in.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * The config's settings and fetch record.
 */
public class ConfigMetadataClient {
    static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        frcMetadata.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
    }
}
