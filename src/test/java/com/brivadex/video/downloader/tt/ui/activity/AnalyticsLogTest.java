/*
 * Checks the analytics log that AppPrefs keeps under KEY_LOG_ANAL. Events are sent through the
 * static MainActivity.sendAnalyticsGoogle and read back with log. The log dialog is opened by
 * openLog's tap sequence on the Settings title. The dialog's checkbox switches the flag that
 * isLogAnalyticsEnabled reports, so order matters: an event sent before the box is ticked leaves
 * nothing, and one sent after is appended.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.dialog.DialogShowLogDownloads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.media.download.AppPrefs;

/**
 * sendAnalyticsGoogle appends to the local log only while the log dialog's checkbox is on;
 * the dialog shows the log and clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsLogTest {

    @Test
    public void logIsKeptOnlyWhileEnabledAndShownInTheDialog() {
        TestSupport.prepareDevice();
        MainActivity activity = TestSupport.launch().get();
        View root = activity.getWindow().getDecorView();
        TestSupport.click(root, R.id.ll_settings);

        // Off by default: the start's events leave no log.
        MainActivity.sendAnalyticsGoogle("home", "click_download", "off");
        assertEquals("", log());

        DialogShowLogDownloads dialog = openLog(root);
        assertFalse(dialog.cb.isChecked());
        dialog.cb.performClick();
        assertTrue(AppPrefs.INSTANCE.isLogAnalyticsEnabled());
        MainActivity.sendAnalyticsGoogle("home", "click_download", "on");
        MainActivity.sendAnalyticsGoogle("system", "rate_app", "show_window ");
        // Each entry is a newline, a time stamp with a further two-digit field, the Google
        // Analytics label, the three parts joined by " :: ", and a row of "=" signs. A trailing
        // space in an argument is kept.
        assertTrue(log().matches("(?s)\n\\d\\d:\\d\\d:\\d\\d \\d\\d\\.\\d\\d-Google Analytics\n"
                + "home :: click_download :: on\n=+\n\n.*-Google Analytics\nsystem :: rate_app :: show_window \n=+\n"));
        dialog.dismiss();

        dialog = openLog(root);
        assertTrue(dialog.cb.isChecked());
        // The dialog shows the whole stored log in the view named item_view_close.
        assertEquals(log(), dialog.item_view_close.getText().toString());

        // Clear empties the log and keeps the flag, on or off.
        TestSupport.click(dialog.getWindow().getDecorView(), R.id.tv_clear);
        assertEquals("Clear All", ShadowToast.getTextOfLatestToast());
        assertEquals("", log());
        assertTrue(AppPrefs.INSTANCE.isLogAnalyticsEnabled());
        // The flag is still on, so this event is logged; the click after it turns the flag off,
        // and the second Clear keeps it off.
        MainActivity.sendAnalyticsGoogle("home", "click_download", "kept");
        dialog.cb.performClick();
        assertTrue(log().contains("home :: click_download :: kept"));
        TestSupport.click(dialog.getWindow().getDecorView(), R.id.tv_clear);
        assertFalse(AppPrefs.INSTANCE.isLogAnalyticsEnabled());
        assertEquals("", log());
    }

    private static String log() {
        return AppPrefs.INSTANCE.preferences.getString("KEY_LOG_ANAL", "");
    }

    /** Ten taps on the Settings title, then the 3 s window closes. */
    private static DialogShowLogDownloads openLog(View root) {
        // Ten clicks in a row, each through TestSupport.click, so the looper runs between them.
        for (int i = 0; i < 10; i++) {
            TestSupport.click(root, R.id.tv_title_settings);
        }
        // Advancing three seconds of looper time ends the timed window, and the dialog is then
        // shown.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Taken as the most recent dialog shown.
        DialogShowLogDownloads dialog = (DialogShowLogDownloads) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
