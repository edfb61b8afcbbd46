/*
 * Checks Home's link lookup against a stub backend fed from a temp folder. Each test writes the
 * clip files and a JSON sidecar first, fills the clipboard or the field, then launches
 * MainActivity and looks up the link. The preview's texts, counts and buttons are read back by
 * view id. The remaining tests cover the new-app notice, the field's rules for non-links, unknown
 * clips and offline lookups, and a callback fed a video without a duration. The launch in start
 * comes after the clipboard is set, because the clipboard is read at launch.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.model.db.VideoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.backend.BackendServer;

/**
 * A link looked up on the backend and shown in the preview, and the new-app notice, with
 * the link field's rules and the lookup's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLookupTest {
    private Context app;
    private File media;
    private BackendServer server;
    private View root;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.prepareDevice();
        media = TestSupport.tempDir("home-lookup");
        // Every test adds its own files to media after the backend is up and before launching.
        server = TestSupport.startBackend(media);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shortLinkFromClipboardShowsPreview() throws Exception {
        TestSupport.makeVideo(media, "clip1", 1);
        TestSupport.makeSound(media, "clip1", 1);
        // A copied file named clip1_hd.mp4 makes the stub offer an HD link, so the HD button
        // shows.
        Files.copy(TestSupport.makeVideo(media, "tmp", 1).toPath(), new File(media, "clip1_hd.mp4").toPath());
        // The sidecar supplies the reply's text, nickname, counts and a duration of 15300.
        sidecar("clip1", "{\"text\":\"Sunset at sea\",\"author_nickname\":\"Stub Nick\",\"play_count\":\"1200\","
                + "\"like_count\":\"34\",\"comment_count\":\"7\",\"share_count\":\"5\",\"duration\":\"15300\"}");
        String link = TestSupport.baseUrl() + "vm.tiktok.com/clip1/";
        // The clipboard is filled before start so the launched screen takes the link into the
        // field.
        clipboard(link);
        start();

        assertEquals(link, text(R.id.edit_url));
        assertTrue(root.findViewById(R.id.button_download).isEnabled());
        lookUp();
        assertEquals("Sunset at sea", text(R.id.item_title));
        assertEquals("Stub Nick", text(R.id.item_description));
        assertEquals("1200", text(R.id.tv_count_showing));
        assertEquals("34", text(R.id.tv_count_likes));
        assertEquals("7", text(R.id.tv_count_comments));
        assertEquals("5", text(R.id.tv_count_sharing));
        // 15300 is shown as 15.30 sec; formatting with the default locale keeps the decimal
        // separator the same as the app's.
        assertEquals(String.format("%.2f sec", 15.3f), text(R.id.item_time));
        assertTrue(shown(R.id.bt_download_witchout_watermark));
        assertTrue(shown(R.id.bt_no_watermark_link_hd));
        assertTrue(shown(R.id.bt_download_audio_mp3));
        assertFalse(shown(R.id.error_view));
    }

    @Test
    public void newAppBlockOpensNoticeWithItsLink() throws Exception {
        TestSupport.makeVideo(media, "clip2", 1);
        // The reply carries only a new_app block, with an empty icon.
        sidecar("clip2", "{\"new_app\":{\"new_app_text\":\"Try our new app\",\"new_app_icon\":\"\","
                + "\"new_app_link\":\"example.org/newapp\"}}");
        start();
        type(TestSupport.baseUrl() + "www.tiktok.com/@stubber/video/clip2");
        lookUp();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Try our new app", ((TextView) dialog.findViewById(R.id.item_title)).getText().toString());
        // Butter Knife's debouncer re-arms on the looper: click through TestSupport.
        TestSupport.click(dialog.getWindow().getDecorView(), R.id.bt_open_app);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://example.org/newapp", open.getDataString());
        // bt_cancel ends the process (System.exit), so it is not clicked here.
    }

    /** The field's rules: empty, plain text, an unknown link, a reply without optional parts, offline. */
    @Test
    public void fieldRulesAndLookupErrors() throws Exception {
        TestSupport.makeVideo(media, "clip3", 1);
        sidecar("clip3", "{\"text\":\"\",\"author_nickname\":\"\",\"author_unique_id\":\"stub_id\","
                + "\"play_count\":\"9\",\"like_count\":\"\",\"duration\":\"12\"}");
        clipboard("just some words");
        start();

        // Clipboard text that isn't a link leaves the field empty; the button is disabled and dimmed.
        assertEquals("", text(R.id.edit_url));
        assertFalse(root.findViewById(R.id.button_download).isEnabled());
        assertEquals(0.5f, root.findViewById(R.id.button_download).getAlpha(), 0f);

        // Typed plain text shows the progress area with the no_downloading text, and clicking
        // download shows no preview.
        type("hello there");
        assertTrue(shown(R.id.progress_preview_download));
        assertEquals(app.getString(R.string.no_downloading), text(R.id.tv_text_downloading));
        TestSupport.click(root, R.id.button_download);
        assertFalse(shown(R.id.download_preview));

        // Paste takes a link from the clipboard.
        String unknown = TestSupport.baseUrl() + "www.tiktok.com/@stubber/video/nosuchclip";
        // No file exists for nosuchclip, so the stub's lookup fails and the error view shows.
        clipboard(unknown);
        TestSupport.click(root, R.id.button_paste);
        assertEquals(unknown, text(R.id.edit_url));
        assertEquals(app.getString(R.string.downloading), text(R.id.tv_text_downloading));
        TestSupport.click(root, R.id.button_download);
        TestSupport.waitFor(() -> shown(R.id.error_view), "the error view");
        assertFalse(shown(R.id.download_preview));

        // Empty title -> "...", no nickname -> unique id, empty counts and missing links hidden,
        // a duration up to 1000 shown as seconds.
        type(TestSupport.baseUrl() + "www.tiktok.com/@stubber/video/clip3");
        lookUp();
        assertEquals("...", text(R.id.item_title));
        assertEquals("stub_id", text(R.id.item_description));
        assertEquals("9", text(R.id.tv_count_showing));
        assertFalse(shown(R.id.tv_count_likes));
        assertFalse(shown(R.id.tv_count_comments));
        // 12 is shown as whole seconds, while 15300 in the first test was divided by 1000.
        assertEquals("12 sec", text(R.id.item_time));
        assertTrue(shown(R.id.bt_download_witchout_watermark));
        assertFalse(shown(R.id.bt_no_watermark_link_hd));
        assertFalse(shown(R.id.bt_download_audio_mp3));

        // Offline: only the no-internet toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(TestSupport.baseUrl() + "www.tiktok.com/@stubber/video/clip3");
        // Clearing earlier toasts makes the latest toast the one from this click.
        ShadowToast.reset();
        TestSupport.click(root, R.id.button_download);
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(R.id.progress_preview_download));
    }

    /** A reply without a duration: the preview shows, the time view is hidden. */
    @Test
    public void videoWithoutDurationHidesTheTime() {
        // No backend call is needed here; the fragment is taken straight from the container.
        HomeFragment home = (HomeFragment) TestSupport.launch().get().getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
        VideoModel video = new VideoModel();
        video.realmSet$url_video(TestSupport.baseUrl() + "watermark/clip4.mp4");
        video.realmSet$duration(null);
        // Calls the downloader's callback directly, as a reply with a null duration would.
        home.downloader.trendCallback.onVideoLoaded(video);
        assertEquals(View.VISIBLE, home.download_preview.getVisibility());
        assertEquals(View.GONE, home.item_time.getVisibility());
    }

    private void start() {
        // Launches MainActivity and keeps its decor view for every later lookup by id.
        root = TestSupport.launch().get().getWindow().getDecorView();
        assertNotNull(root.findViewById(R.id.edit_url));
    }

    private void lookUp() throws Exception {
        TestSupport.click(root, R.id.button_download);
        // Waiting on either view keeps a failed lookup from using up the whole wait; the assert
        // then demands the preview.
        TestSupport.waitFor(() -> shown(R.id.download_preview) || shown(R.id.error_view), "the lookup");
        assertTrue("preview shown", shown(R.id.download_preview));
    }

    private void type(String s) {
        ((TextView) root.findViewById(R.id.edit_url)).setText(s);
        // Lets the field's reactions to the new text run before the next check.
        TestSupport.idle();
    }

    private void clipboard(String s) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", s));
    }

    private void sidecar(String name, String json) throws Exception {
        // The stub reads name.json next to the clip as the lookup reply for that clip.
        Files.write(new File(media, name + ".json").toPath(), json.getBytes("UTF-8"));
    }

    private boolean shown(int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
