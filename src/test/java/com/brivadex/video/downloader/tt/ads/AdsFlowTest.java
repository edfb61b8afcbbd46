package com.brivadex.video.downloader.tt.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.activity.VideoConverterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * J12: no ad ever fills, and every flow that waits on an ad goes on: the converter opens at once
 * after the interstitial step, the Home native slot stays empty, and each return to the
 * foreground asks for an app-open ad again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {

    @Test
    public void flowsGoOnWithoutAds() throws Exception {
        TestSupport.prepareDevice();
        ActivityController<MainActivity> controller = TestSupport.launch();
        View root = controller.get().getWindow().getDecorView();
        // initUi and ON_START both ask for the app-open ad; the second finds the first loading.
        TestSupport.waitFor(() -> noFills() == 1, "the app-open ad's answer");
        assertNull(Ads.mInterstitialAd);
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.id_native_ad)).getChildCount());

        TestSupport.click(root, R.id.button_video_converter);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoConverterActivity.class.getName(), next.getComponent().getClassName());

        // Background (the process owner reports ON_STOP after its delay), then foreground again.
        controller.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        TestSupport.idle();
        controller.restart().start().resume();
        TestSupport.waitFor(() -> noFills() == 2, "the app-open ad on return");
        assertEquals(2, ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .filter(l -> l.msg.equals("Lifecycle.Event.ON_START !=null")).count());
    }

    private static long noFills() {
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .filter(l -> l.msg.equals("onAdFailedToLoad No fill.")).count();
    }
}
