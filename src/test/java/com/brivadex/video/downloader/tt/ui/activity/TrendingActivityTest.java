package com.brivadex.video.downloader.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import app.media.download.AppPrefs;
import io.realm.Realm;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TrendingActivityTest {

    @Test
    public void explore() throws Exception {
        ShadowLog.stream = System.out;
        Context app = TestSupport.prepareDevice();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        File media = TestSupport.tempDir("trend");
        for (int i = 1; i <= 8; i++) TestSupport.makeVideo(media, "clip" + i, 1);
        TestSupport.makeSound(media, "clip1", 1);
        BackendServer server = TestSupport.startBackend(media);
        try {
            MainActivity main = TestSupport.launch().get();
            TestSupport.click(main.getWindow().getDecorView(), R.id.iv_trade_app);
            Intent intent = shadowOf(main).getNextStartedActivity();
            System.out.println("INTENT " + intent);
            ActivityController<TrendingActivity> c = Robolectric.buildActivity(TrendingActivity.class, intent).setup();
            TrendingActivity a = c.get();
            TestSupport.waitFor(() -> a.adapter.getItemCount() > 0, "list");
            System.out.println("TITLE " + a.tv_title.getText());
            for (int i = 0; i < a.adapter.getItemCount(); i++) {
                Object o = a.adapter.getModel(i);
                System.out.println("ITEM " + i + " " + (o == null ? null : ((TrendVideoModel) o).aweme_id)
                        + " span " + ((GridLayoutManager) a.recycler_video_trending.getLayoutManager()).getSpanSizeLookup().getSpanSize(i));
            }
            System.out.println("CACHE " + AppPrefs.INSTANCE.preferences.getString("KEY_JSON_TREND_MODELS", "?"));
            System.out.println("TIME " + AppPrefs.INSTANCE.preferences.getLong("KEY_TIME_JSON_TREND_MODELS", -1));
            RecyclerView rv = a.recycler_video_trending;
            System.out.println("CHILDREN " + rv.getChildCount() + " w " + rv.getWidth());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(1);
            System.out.println("H1 " + h);
            h.itemView.findViewById(R.id.cv_preview_download_file).performClick();
            TestSupport.idle();
            Dialog d = ShadowDialog.getLatestDialog();
            System.out.println("DIALOG " + d + " " + d.isShowing());
            View v = d.findViewById(R.id.bt_download_video);
            View m = d.findViewById(R.id.bt_download_mp3);
            System.out.println("BTNS " + v.getVisibility() + " " + m.getVisibility());
            m.performClick();
            TestSupport.waitFor(() -> Realm.getDefaultInstance().where(VideoModel.class).count() > 0, "record");
            for (VideoModel r : Realm.getDefaultInstance().where(VideoModel.class).findAll())
                System.out.println("REC " + r.realmGet$url_video() + " v=" + r.realmGet$local_url_video() + " m=" + r.realmGet$music_link_local());
            System.out.println("SUCCESS " + a.ll_download_success.getVisibility());
            TestSupport.click(a.getWindow().getDecorView(), R.id.iv_ic_back);
            System.out.println("FINISH " + a.isFinishing());
        } finally {
            server.stop();
        }
    }
}
