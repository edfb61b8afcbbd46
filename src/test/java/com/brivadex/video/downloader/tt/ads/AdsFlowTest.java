package com.brivadex.video.downloader.tt.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.activity.VideoConverterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import io.realm.Realm;

/**
 * No ad ever fills, and every flow that waits on an ad goes on: the converter opens at once
 * after the interstitial step, the native slots on Home and in the Downloads list stay empty, and
 * each return to the foreground asks for an app-open ad again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest {

    @Test
    public void flowsGoOnWithoutAds() throws Exception {
        TestSupport.prepareDevice();
        File dir = TestSupport.tempDir("ads");
        Realm realm = Realm.getDefaultInstance();
        for (int i = 0; i < 2; i++) {
            VideoModel video = new VideoModel();
            video.realmSet$url_video("https://www.tiktok.com/@stub/video/" + i);
            video.realmSet$local_url_video(TestSupport.makeVideo(dir, "ad" + i, 1).getPath());
            realm.executeTransactionAsync(r -> r.copyToRealmOrUpdate(video), () -> { }, e -> { });
        }
        TestSupport.waitFor(() -> realm.where(VideoModel.class).count() == 2, "the saved videos");

        ActivityController<MainActivity> controller = TestSupport.launch();
        View root = controller.get().getWindow().getDecorView();
        // initUi and ON_START both ask for the app-open ad; the second finds the first loading.
        TestSupport.waitFor(() -> noFills("AppOpenAdManager") == 1, "the app-open ad's answer");
        assertEquals(1, noFills("withAdListener"));
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.id_native_ad)).getChildCount());

        TestSupport.click(root, R.id.button_video_converter);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoConverterActivity.class.getName(), next.getComponent().getClassName());

        // Downloads: the list's ad row (position 1) shows its slot, empty, and both videos are listed.
        TestSupport.click(root, R.id.ll_download_select);
        RecyclerView list = root.findViewById(R.id.recycler_video);
        assertEquals(2, list.getAdapter().getItemCount());
        ViewGroup slot = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
        assertEquals(2, noFills("withAdListener"));

        // Background (the process owner reports ON_STOP after its delay), then foreground again.
        controller.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        TestSupport.idle();
        controller.restart().resume();
        TestSupport.waitFor(() -> noFills("AppOpenAdManager") == 2, "the app-open ad on return");
        assertEquals(2, ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .filter(l -> l.msg.equals("Lifecycle.Event.ON_START !=null")).count());
    }

    private static long noFills(String tag) {
        return ShadowLog.getLogsForTag(tag).stream()
                .filter(l -> l.msg.equals("onAdFailedToLoad No fill.")).count();
    }
}
