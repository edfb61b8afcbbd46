// Stand-in for Firebase Remote Config's internal ConfigContainer (firebase-config is not served
// here): a set of config values and when they were fetched; DEFAULTS_FETCH_TIME is the fetch time
// of defaults.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * One set of config values.
 */
public class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    /**
     * Copies configs; abtExperiments and personalizationMetadata (A/B tests, personalization) are
     * not used by the stand-in.
     */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
