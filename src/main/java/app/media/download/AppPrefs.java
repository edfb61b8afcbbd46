package app.media.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivadex.video.downloader.tt.App;

/**
 * The app's one preferences file. INSTANCE is built from App.appContext the first time the class
 * is used, so App.onCreate must have run before.
 */
public class AppPrefs {
    public static final String PREFS_NAME = "app_prefs";
    public static final String KEY_LOG_ANAL_ENABLE = "KEY_LOG_ANAL_ENABLE";

    public static AppPrefs INSTANCE = new AppPrefs(App.appContext);

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Whether analytics events are appended to the local log (KEY_LOG_ANAL). Off until the log
     * dialog's checkbox turns it on.
     */
    public boolean isLogAnalyticsEnabled() {
        return preferences.getBoolean(KEY_LOG_ANAL_ENABLE, false);
    }

    public void setLogAnalyticsEnabled(boolean enabled) {
        editor.putBoolean(KEY_LOG_ANAL_ENABLE, enabled).commit();
    }
}
