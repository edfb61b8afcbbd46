/*
 * Tests MainActivity's in-app update check, counted through the APP_UPDATE log. checks counts
 * "Checking for updates" lines and failures counts the -9 failure line. One test confirms the app
 * stays on HomeFragment after the failure. The others deliver a cancelled
 * IN_APP_UPDATE_REQUEST_CODE result and restart the activity, then count whether that start ran a
 * check.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The in-app update check on start. The Play Store is absent, so the real app-update library
 * answers with its failure -9 (ERROR_PLAY_STORE_NOT_FOUND), which UpdateFailureListener logs; the
 * app keeps running.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void checkOnStartEndsInFailureListenerAndAppRuns() throws Exception {
        TestSupport.prepareDevice();
        ActivityController<MainActivity> controller = TestSupport.launch();
        // The failure is logged asynchronously, so the test polls until it shows up.
        TestSupport.waitFor(() -> failures() == 1, "the update check's failure");
        assertEquals(1, checks());
        MainActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }

    /** A declined update flow skips the check of the next start; 2.5 s later starts check again. */
    @Test
    public void declinedFlowSkipsTheNextCheckOnly() throws Exception {
        TestSupport.prepareDevice();
        ActivityController<MainActivity> controller = TestSupport.launch();
        TestSupport.waitFor(() -> failures() == 1, "the first check");

        // Called directly with null data, as the update flow would report a decline.
        controller.get().onActivityResult(MainActivity.IN_APP_UPDATE_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        // restart runs onStart again; with the decline recorded, the check count stays at 1.
        controller.pause().stop().restart().resume();
        TestSupport.idle();
        assertEquals(1, checks());

        // 2600 ms passes the 2.5 s window with 100 ms to spare, so the next start checks again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2600));
        TestSupport.idle();
        controller.pause().stop().restart().resume();
        TestSupport.waitFor(() -> failures() == 2, "the check after 2.5 s");
        assertEquals(2, checks());
    }

    /** As on a device: the declined flow's result arrives after onStart, before onResume. */
    @Test
    public void declineDeliveredAfterOnStartSkipsThatCheck() throws Exception {
        TestSupport.prepareDevice();
        ActivityController<MainActivity> controller = TestSupport.launch();
        TestSupport.waitFor(() -> failures() == 1, "the first check");

        controller.pause().stop();
        // More than 2.5 s pass before this restart, so the only thing suppressing the check is the
        // decline that arrives between onStart and onResume.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
        TestSupport.idle();
        controller.restart();
        controller.get().onActivityResult(MainActivity.IN_APP_UPDATE_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        controller.resume();
        TestSupport.idle();
        assertEquals(1, checks());
    }

    private static long checks() {
        return ShadowLog.getLogsForTag("APP_UPDATE").stream().filter(l -> l.msg.equals("Checking for updates")).count();
    }

    private static long failures() {
        // startsWith, because the logged message goes on after this prefix.
        return ShadowLog.getLogsForTag("APP_UPDATE").stream()
                .filter(l -> l.msg.startsWith("Checking for updates  addOnFailureListener -9: Install Error(-9)")).count();
    }
}
