/*
 * Launches MainActivity, takes the service start it recorded, and runs that service by hand. It
 * then puts texts on the clipboard and counts toasts against a baseline taken before the copies,
 * so toasts from startup do not count. After the activity is destroyed, the test checks that the
 * same intent was stopped, destroys the service, and copies once more to show that nothing still
 * reacts.
 */
package com.brivadex.video.downloader.tt.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity starts the clipboard service and stops it when destroyed; while it runs, a
 * copied video link (and only that) shows the "link copied" toast.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyTextReceiverTest {

    @Test
    public void startedByMainActivityToastsOnCopiedLinkOnly() {
        Application app = (Application) TestSupport.prepareDevice();
        ActivityController<MainActivity> controller = TestSupport.launch();
        // The first service started after launch must be the clipboard one.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CopyTextReceiver.class.getName(), started.getComponent().getClassName());
        // Robolectric only records startService; run the service the intent names.
        ServiceController<CopyTextReceiver> service =
                Robolectric.buildService(CopyTextReceiver.class, started).create().startCommand(0, 1);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Baseline for the counts below; toasts shown earlier are left out.
        int toasts = ShadowToast.shownToastCount();

        copy(clipboard, "just some words");
        assertEquals(toasts, ShadowToast.shownToastCount());
        // A video link adds exactly one toast, and its text is link_copied.
        copy(clipboard, "https://www.tiktok.com/@someone/video/7012345678901234567");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.link_copied), ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        // Robolectric only records stopService, so the service started by hand is also destroyed
        // by hand.
        assertEquals(started, shadowOf(app).getNextStoppedService());
        service.destroy();
        // Another link form, copied after the service is destroyed, must not show a toast.
        copy(clipboard, "https://vm.tiktok.com/ZMabcdef/");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    private static void copy(ClipboardManager clipboard, String text) {
        // Idling lets any clipboard callback posted to the main looper run before the toast count
        // is read.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        TestSupport.idle();
    }
}
