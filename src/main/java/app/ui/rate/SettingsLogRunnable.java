/*
 * Ends a tap-counting window on the settings title. It marks the title ready for taps again, opens
 * the download-log dialog when the count matches, and resets the count to zero on every run,
 * whatever the count was.
 */
package app.ui.rate;

import android.app.AlertDialog;

import com.brivadex.video.downloader.tt.ui.dialog.DialogShowLogDownloads;
import com.brivadex.video.downloader.tt.ui.fragment.SettingsFragment;

public final class SettingsLogRunnable implements Runnable {
    public final SettingsFragment fragment;

    public SettingsLogRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SettingsFragment fragment = this.fragment;
        fragment.titleTapReady = true;
        // Exactly ten taps open the download log dialog
        if (fragment.titleClickCount == 10) {
            AlertDialog alertDialog = fragment.logDialog;
            // A new dialog is built only when none exists or the previous one is no longer
            // showing, so repeated runs do not stack two dialogs.
            if (alertDialog == null || !alertDialog.isShowing()) {
                fragment.logDialog = new DialogShowLogDownloads(fragment.getActivity());
                fragment.logDialog.show();
            }
        }
        fragment.titleClickCount = 0;
    }
}
