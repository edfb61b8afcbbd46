/*
 * Saves a switch's checked state under KEY_LOG_ANAL_ENABLE in the app preferences, sharing one
 * stateless listener through INSTANCE.
 */
package app.trend.dialog;

import android.widget.CompoundButton;

import app.media.download.AppPrefs;

public final class LogToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final LogToggleListener INSTANCE = new LogToggleListener();

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppPrefs.INSTANCE.editor.putBoolean("KEY_LOG_ANAL_ENABLE", isChecked).commit();
    }
}
