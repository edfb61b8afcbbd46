/*
 * Tests TrendingActivity against local servers: a BackendServer serving generated clips, a JDK
 * HttpServer that answers 403, or a port nothing listens on. Some tests seed the SharedPreferences
 * cache of the list and its fetch time through cacheList before the screen starts. The helpers
 * read the adapter as ids (null for an ad slot), scroll a card into view, open its
 * TrendPreviewDialog, and poll Realm until the single VideoModel record reaches the wanted state.
 * Servers live in fields so stopServers can shut down whichever one a test started, even after a
 * failed assertion.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.model.trend.InfoTrendModel;
import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;
import com.brivadex.video.downloader.tt.ui.dialog.ProgressAlertDialog;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import app.media.download.AppPrefs;
import app.trend.dialog.TrendPreviewDialog;
import common.helper.EditorHelper;
import io.realm.Realm;
import stub.backend.BackendServer;

/**
 * Home's trending icon opens the grid of the backend's trending list (ad slots span the row);
 * a card's preview downloads the video or its sound into a file and a record; the cache rules.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendingActivityTest {
    /**
     * Milliseconds per minute. Caches timed 60 minutes back are shown without a request, while
     * those 62 minutes back are refetched.
     */
    private static final long MINUTE = 60 * 1000L;
    private BackendServer server;
    private HttpServer rejecting;

    /**
     * Each test starts at most one kind of server, hence the null checks.
     */
    @After
    public void stopServers() {
        if (server != null) server.stop();
        if (rejecting != null) rejecting.stop(0);
    }

    @Test
    public void listFromBackendInGridAndCardDownloadsVideoThenSound() throws Exception {
        Context app = TestSupport.prepareDevice();
        // The network country ISO "us" feeds the screen's title, which is expected to end in "US".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        File media = TestSupport.tempDir("trend");
        // Eight one-second clips give the backend eight list entries; only clip1 gets a sound
        // file.
        for (int i = 1; i <= 8; i++) TestSupport.makeVideo(media, "clip" + i, 1);
        File sound = TestSupport.makeSound(media, "clip1", 1);
        server = TestSupport.startBackend(media);

        MainActivity main = TestSupport.launch().get();
        TestSupport.click(main.getWindow().getDecorView(), R.id.iv_trade_app);
        // Taken before the activity starts, so it is a lower bound for the fetch time the screen
        // stores.
        long before = System.currentTimeMillis();
        TrendingActivity activity = Robolectric.buildActivity(TrendingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Loading is asynchronous. Items alone could show before loading ends, so the test also
        // waits for the progress dialog to close.
        TestSupport.waitFor(() -> activity.adapter.getItemCount() > 0 && !progressShowing(), "trending list");

        assertEquals("Trending TT videos US", activity.tv_title.getText().toString());
        // Ad slots sit at positions 0 and 7 here: one before clip1, and one between clip6 and
        // clip7.
        assertEquals(Arrays.asList(null, "clip1", "clip2", "clip3", "clip4", "clip5", "clip6", null, "clip7", "clip8"), ids(activity));
        GridLayoutManager grid = (GridLayoutManager) activity.recycler_video_trending.getLayoutManager();
        // The ad positions 0 and 7 span 2, and every clip position spans 1.
        for (int i = 0; i < 10; i++) assertEquals(i == 0 || i == 7 ? 2 : 1, grid.getSpanSizeLookup().getSpanSize(i));
        View adSlot = card(activity, 0);
        assertEquals(View.VISIBLE, adSlot.findViewById(R.id.ad_view_container).getVisibility());
        // An ad slot hides the preview button, so openPreview is only used on clip positions.
        assertEquals(View.GONE, adSlot.findViewById(R.id.cv_preview_download_file).getVisibility());
        // Cached with its ad slots, and the time of the fetch.
        assertEquals(new Gson().toJson(activity.adapter.getItems()), AppPrefs.INSTANCE.preferences.getString("KEY_JSON_TREND_MODELS", ""));
        // A missing key would read as 0 and fail the range check below, so this also proves the
        // key was written.
        long time = AppPrefs.INSTANCE.preferences.getLong("KEY_TIME_JSON_TREND_MODELS", 0);
        assertTrue(time >= before && time <= System.currentTimeMillis());

        // The preview plays the video on a loop.
        TrendVideoModel clip1 = (TrendVideoModel) activity.adapter.getModel(1);
        TrendPreviewDialog preview = openPreview(activity, 1);
        ShadowVideoView player = shadowOf(preview.videoView);
        assertEquals(clip1.no_watermark_link, player.getVideoPath());
        // Advancing the main looper 200 ms lets the queued start reach the VideoView before its
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // A real MediaPlayer passed to the prepared listener shows that the dialog switches
        // looping on.
        MediaPlayer mp = new MediaPlayer();
        player.getOnPreparedListener().onPrepared(mp);
        assertTrue(mp.isLooping());

        preview.findViewById(R.id.bt_download_video).performClick();
        // The download button dismisses the preview before the file has arrived.
        assertFalse(preview.isShowing());
        VideoModel record = waitForRecord(r -> !r.realmGet$local_url_video().isEmpty());
        assertEquals(View.VISIBLE, activity.ll_download_success.getVisibility());
        assertEquals(clip1.info.share_url, record.realmGet$url_video());
        File video = new File(record.realmGet$local_url_video());
        // Matching the served file's length shows that the whole body was written.
        assertEquals(new File(media, "clip1.mp4").length(), video.length());

        // Its sound: the same record, which keeps the video path.
        openPreview(activity, 1).findViewById(R.id.bt_download_mp3).performClick();
        // music_link_local stays null or empty until the sound is saved, hence both checks.
        record = waitForRecord(r -> r.realmGet$music_link_local() != null && !r.realmGet$music_link_local().isEmpty());
        assertEquals(video.getPath(), record.realmGet$local_url_video());
        assertEquals(sound.length(), new File(record.realmGet$music_link_local()).length());
        // A count of 1 shows that the sound download updates the existing record instead of adding
        // a second one.
        assertEquals(1, Realm.getDefaultInstance().where(VideoModel.class).count());

        TestSupport.click(activity.getWindow().getDecorView(), R.id.iv_ic_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void freshCacheShownWithoutRequestWithButtonsByLinksAndStaleCacheRefetched() throws Exception {
        TestSupport.prepareDevice();
        File media = TestSupport.tempDir("trend");
        TestSupport.makeVideo(media, "served", 1);
        server = TestSupport.startBackend(media);
        // Cached 60 minutes ago: one item with both links, one with only video, one with only
        // sound. Their links point at port 1 and are never requested in this test.
        cacheList(System.currentTimeMillis() - 60 * MINUTE, item("both", "v.mp4", "s.mp3"), item("noSound", "v.mp4", ""), item("noVideo", "", "s.mp3"));

        ActivityController<TrendingActivity> fresh = Robolectric.buildActivity(TrendingActivity.class).setup();
        assertEquals(Arrays.asList(null, "both", "noSound", "noVideo"), ids(fresh.get()));
        // No progress dialog at all shows that the fresh cache was displayed without any request.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressAlertDialog));
        // Expected [video, mp3] button visibility for each cached item. A button is GONE exactly
        // where its link is empty.
        int[][] shown = {{View.VISIBLE, View.VISIBLE}, {View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE}};
        for (int i = 0; i < 3; i++) {
            TrendPreviewDialog preview = openPreview(fresh.get(), i + 1);
            assertEquals(shown[i][0], preview.findViewById(R.id.bt_download_video).getVisibility());
            assertEquals(shown[i][1], preview.findViewById(R.id.bt_download_mp3).getVisibility());
            preview.dismiss();
        }
        // Ends the first screen's lifecycle before the stale case starts a new one.
        fresh.pause().stop().destroy();

        // Only the time moves, to 62 minutes back. The cached JSON is unchanged, so the refetch
        // alone explains the new list.
        AppPrefs.INSTANCE.editor.putLong("KEY_TIME_JSON_TREND_MODELS", System.currentTimeMillis() - 62 * MINUTE).commit();
        TrendingActivity stale = Robolectric.buildActivity(TrendingActivity.class).setup().get();
        // The backend's single "served" clip replaces all three cached items, still behind an ad
        // slot.
        TestSupport.waitFor(() -> Arrays.asList(null, "served").equals(ids(stale)) && !progressShowing(), "refreshed list");
    }

    @Test
    public void rejectedOrFailedRequestClosesProgressAndKeepsCache() throws Exception {
        TestSupport.prepareDevice();
        TestSupport.launch(); // activates the remote config the user agent is built from
        // Stale on purpose, so each round below has to attempt a request.
        long stale = System.currentTimeMillis() - 62 * MINUTE;
        String cache = cacheList(stale, item("cached", "a.mp4", "a.mp3"));
        // A backend that rejects the signature: HTTP 403 with an error block.
        String[] request = new String[2];
        rejecting = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        rejecting.createContext("/", exchange -> {
            request[0] = exchange.getRequestHeaders().getFirst("User-Agent");
            // The \A delimiter makes the scanner return the whole form body as one token.
            request[1] = new java.util.Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] reply = "{\"error\":{\"code\":\"403\",\"message\":\"Bad signature\"}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(403, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        rejecting.start();
        int closedPort;
        // Binding and then closing a socket leaves a port nothing listens on, so the second round
        // fails at connect time rather than with a reply.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Same checks twice: first the 403 server, then the refused connection.
        for (int port : new int[]{rejecting.getAddress().getPort(), closedPort}) {
            AppPrefs.INSTANCE.editor.putString("KEY_BASE_URL", "http://127.0.0.1:" + port + "/").commit();
            // Clears the dialogs of the previous round, so the check below sees only this
            // activity's progress dialog.
            ShadowDialog.reset();
            ActivityController<TrendingActivity> controller = Robolectric.buildActivity(TrendingActivity.class).setup();
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressAlertDialog));
            TestSupport.waitFor(() -> !progressShowing(), "progress closed after the failure on port " + port);
            assertEquals(Arrays.asList(null, "cached"), ids(controller.get()));
            // After either failure, both the cached JSON and its time are still the values
            // cacheList wrote.
            assertEquals(cache, AppPrefs.INSTANCE.preferences.getString("KEY_JSON_TREND_MODELS", ""));
            assertEquals(stale, AppPrefs.INSTANCE.preferences.getLong("KEY_TIME_JSON_TREND_MODELS", 0));
            controller.pause().stop().destroy();
        }
        // The form (id, time in minutes) and the user agent: remote-config value/version/IP/(package).
        assertTrue(request[1].startsWith("id=trending&") && request[1].contains("&ts="));
        // ts is the last form field, so everything after "&ts=" is the number; the check below
        // reads it as minutes since the epoch.
        long minutes = Long.parseLong(request[1].substring(request[1].indexOf("&ts=") + 4));
        // Allows one minute of slack in case a minute boundary passes between the request and this
        // line.
        assertTrue(System.currentTimeMillis() / MINUTE - minutes <= 1);
        assertEquals("Mozilla/5.0 (Linux; Android/1.10/" + EditorHelper.getIpAddress(true)
                + "/(com.brivadex.video.downloader.tt)", request[0]);
    }

    /**
     * Builds a cache item. An empty link stays empty, so the preview hides that button; any other
     * link is placed under port 1's /media/. info is an empty InfoTrendModel.
     */
    private static TrendVideoModel item(String id, String video, String sound) {
        TrendVideoModel model = new TrendVideoModel();
        model.aweme_id = id;
        model.no_watermark_link = video.isEmpty() ? "" : "http://127.0.0.1:1/media/" + video;
        model.music_link = sound.isEmpty() ? "" : "http://127.0.0.1:1/media/" + sound;
        model.info = new InfoTrendModel();
        return model;
    }

    /** Writes the cache as the screen writes it (an ad slot first) with its time; returns the JSON. */
    private static String cacheList(long time, TrendVideoModel... items) {
        List<TrendVideoModel> list = new ArrayList<>();
        list.add(null);
        list.addAll(Arrays.asList(items));
        String json = new Gson().toJson(list);
        AppPrefs.INSTANCE.editor.putString("KEY_JSON_TREND_MODELS", json).putLong("KEY_TIME_JSON_TREND_MODELS", time).commit();
        return json;
    }

    /**
     * Reads every adapter position, mapping ad slots, which hold null models, to null ids so whole
     * layouts can be compared with Arrays.asList.
     */
    private static List<String> ids(TrendingActivity activity) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            TrendVideoModel model = (TrendVideoModel) activity.adapter.getModel(i);
            ids.add(model == null ? null : model.aweme_id);
        }
        return ids;
    }

    /**
     * Counts only a progress dialog still showing; dismissed ones stay in the shown list but do
     * not count.
     */
    private static boolean progressShowing() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressAlertDialog && d.isShowing());
    }

    /**
     * RecyclerView binds only positions that have been laid out. Scrolling and idling first keep
     * findViewHolderForAdapterPosition from returning null.
     */
    private static View card(TrendingActivity activity, int position) {
        activity.recycler_video_trending.scrollToPosition(position);
        TestSupport.idle();
        return activity.recycler_video_trending.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the card's preview button, then takes the newest dialog as the preview and fails if it
     * is not showing.
     */
    private static TrendPreviewDialog openPreview(TrendingActivity activity, int position) {
        card(activity, position).findViewById(R.id.cv_preview_download_file).performClick();
        TestSupport.idle();
        TrendPreviewDialog preview = (TrendPreviewDialog) ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        return preview;
    }

    /** The one record once done holds for it and the progress dialog has closed. */
    private static VideoModel waitForRecord(Predicate<VideoModel> done) throws Exception {
        // A one-element array carries the record out of the lambda. findFirst is enough because
        // each test expects exactly one record.
        VideoModel[] found = new VideoModel[1];
        TestSupport.waitFor(() -> {
            found[0] = Realm.getDefaultInstance().where(VideoModel.class).findFirst();
            return found[0] != null && done.test(found[0]) && !progressShowing();
        }, "download record");
        return found[0];
    }
}
