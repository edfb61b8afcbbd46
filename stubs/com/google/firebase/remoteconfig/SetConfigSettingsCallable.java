// Stand-in for the Firebase Remote Config task of setConfigSettingsAsync (firebase-config is not
// served here): run on the config's executor, it stores the settings.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/**
 * Stores settings as the config's fetch settings.
 */
public class SetConfigSettingsCallable implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCallable(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetchHandler.frcMetadata.setConfigSettings(settings);
        return null;
    }
}
