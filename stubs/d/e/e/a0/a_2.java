// Stand-in for the Firebase Remote Config task of setConfigSettingsAsync (firebase-config is not
// served here): run on the config's executor, it stores the settings.
package d.e.e.a0;

import java.util.concurrent.Callable;

/**
 * Stores settings as the config's fetch settings.
 */
public class a_2 implements Callable<Void> {
    private final k_2 config;
    private final p settings;

    public a_2(k_2 config, p settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.setConfigSettings(settings);
        return null;
    }
}
