/*
 * Exercises downloading from Home's preview against a stub backend that serves files from a temp
 * folder. setUp looks up clip1 before each test, so both tests begin on a shown preview. Records
 * are read back from Realm and files are compared byte for byte with what the stub serves. The
 * second test switches networks off and on, starts a loopback server that drops connections
 * mid-body, and swaps the Movies folder for a file to make the media store fail. Each test stops
 * the backend afterwards.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import io.realm.Realm;
import stub.backend.BackendServer;

/**
 * A looked-up video downloaded (video and sound), the record saved, shared and deleted; then
 * the other buttons and the download's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDownloadTest {
    private Context app;
    private File media;
    private BackendServer server;
    private MainActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.prepareDevice();
        media = TestSupport.tempDir("home-download");
        // The backend serves the files and JSON sidecars placed in media, so files made after this
        // call are still found.
        server = TestSupport.startBackend(media);
        TestSupport.makeVideo(media, "clip1", 2);
        TestSupport.makeSound(media, "clip1", 2);
        activity = TestSupport.launch().get();
        root = activity.getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.edit_url)).setText(TestSupport.baseUrl() + "www.tiktok.com/@stubber/video/clip1");
        TestSupport.click(root, R.id.button_download);
        // Waiting on either view keeps a failed lookup from using up the whole wait; the assert
        // then demands the preview.
        TestSupport.waitFor(() -> shown(R.id.download_preview) || shown(R.id.error_view), "the lookup");
        assertTrue(shown(R.id.download_preview));
    }

    @After
    public void tearDown() {
        // Stopped after each test, since setUp starts a fresh backend every time.
        server.stop();
    }

    @Test
    public void downloadVideoAndSoundThenShareAndDelete() throws Exception {
        download(R.id.bt_download_witchout_watermark);
        // The progress dialog's text is left at 100% once the transfer ends.
        assertEquals("Progress 100%", fragment().progressAlertDialog.textView.getText().toString());
        VideoModel saved = onlyRecord();
        File video = new File(saved.realmGet$local_url_video());
        // The saved video must match the served clip1.mp4 byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(media, "clip1.mp4").toPath()), Files.readAllBytes(video.toPath()));
        // The record's url_video is the stub's watermark path for clip1.
        assertEquals(TestSupport.baseUrl() + "watermark/clip1.mp4", saved.realmGet$url_video());
        // The success banner goes after 2.7 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        assertFalse(shown(R.id.ll_download_success));

        // Download shows the buttons again without a new lookup; the sound goes to Ringtones/tTok.
        TestSupport.click(root, R.id.button_download);
        download(R.id.bt_download_audio_mp3);
        // Still one record: the sound is added to the row the video made.
        saved = onlyRecord();
        File sound = new File(saved.realmGet$music_link_local());
        assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_RINGTONES), "tTok"), sound.getParentFile());
        assertTrue(sound.getName().endsWith(".mp3"));
        assertArrayEquals(Files.readAllBytes(new File(media, "clip1.mp3").toPath()), Files.readAllBytes(sound.toPath()));
        // Adding the sound leaves the record's video path as it was.
        assertEquals(video.getPath(), saved.realmGet$local_url_video());

        TestSupport.click(root, R.id.bt_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is a content URI from the app's provider rather than a file path.
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.brivadex.video.downloader.tt.provider", stream.getAuthority());
        // Without the read grant, the receiving app could not open the URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver must yield the same bytes as the file.
        assertArrayEquals(Files.readAllBytes(video.toPath()), readAll(app.getContentResolver().openInputStream(stream)));

        TestSupport.click(root, R.id.bt_delete);
        // Deleting hides the preview, removes the record and clears the link field.
        TestSupport.waitFor(() -> !shown(R.id.download_preview), "the preview to hide");
        assertTrue(records().isEmpty());
        assertEquals("", ((TextView) root.findViewById(R.id.edit_url)).getText().toString());
    }

    /** HD and with-watermark files, offline, and a file the server no longer has. */
    @Test
    public void otherButtonsAndDownloadErrors() throws Exception {
        // clip1 has no HD file on the stub, so its button stays hidden; clicking it anyway saves
        // nothing.
        assertFalse(shown(R.id.bt_no_watermark_link_hd));
        TestSupport.click(root, R.id.bt_no_watermark_link_hd);
        assertTrue(records().isEmpty());

        download(R.id.bt_download_witch_watermark);
        VideoModel saved = onlyRecord();
        // The stored url_video is fetched directly and compared with the saved file.
        try (InputStream served = new URL(saved.realmGet$url_video()).openStream()) {
            assertArrayEquals(readAll(served), Files.readAllBytes(new File(saved.realmGet$local_url_video()).toPath()));
        }

        // Offline: only the toast, no progress dialog.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored after the offline step.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        TestSupport.click(root, R.id.button_download);
        TestSupport.click(root, R.id.bt_download_audio_mp3);
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // A toast only: the progress dialog never opens while offline.
        assertFalse(fragment().progressDialog.isShowing());

        // The sound is gone from the server: the error view, no sound path saved.
        shadowOf(cm).setActiveNetworkInfo(network);
        // Deleting the source makes the stub unable to serve the sound.
        assertTrue(new File(media, "clip1.mp3").delete());
        TestSupport.click(root, R.id.bt_download_audio_mp3);
        TestSupport.waitFor(() -> shown(R.id.error_view), "the error view");
        assertFalse(fragment().progressDialog.isShowing());
        assertFalse(shown(R.id.download_preview));
        // A failed sound download leaves the sound path as an empty string, not null.
        assertEquals("", onlyRecord().realmGet$music_link_local());

        // The connection drops mid-file, for the sound (a file path) and the video (the media
        // store): the error view each time, nothing saved.
        HttpServer cut = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cut.createContext("/", exchange -> {
            // Content-Length is set to 100000 but only 1000 bytes are sent before closing.
            exchange.sendResponseHeaders(200, 100000);
            exchange.getResponseBody().write(new byte[1000]);
            exchange.close(); // fewer bytes than promised: the connection is dropped
        });
        cut.start();
        String link = "http://127.0.0.1:" + cut.getAddress().getPort() + "/cut";
        TestSupport.makeVideo(media, "clip2", 1);
        // clip2's sidecar points both its sound and its no-watermark links at the cutting server.
        Files.write(new File(media, "clip2.json").toPath(), ("{\"music_link\":\"" + link + ".mp3\",\"no_watermark_link\":\""
                + link + ".mp4\"}").getBytes("UTF-8"));
        ((TextView) root.findViewById(R.id.edit_url)).setText(TestSupport.baseUrl() + "www.tiktok.com/@stubber/video/clip2");
        // Each pass looks up clip2 again, since an error hides the preview.
        for (int button : new int[]{R.id.bt_download_audio_mp3, R.id.bt_download_witchout_watermark}) {
            TestSupport.click(root, R.id.button_download);
            TestSupport.waitFor(() -> shown(R.id.download_preview), "the lookup");
            assertFalse(shown(R.id.error_view));
            TestSupport.click(root, button);
            TestSupport.waitFor(() -> shown(R.id.error_view), "the error view");
        }
        cut.stop(0);
        // The single record is still clip1's; neither cut download saved one.
        assertEquals(TestSupport.baseUrl() + "watermark/clip1.mp4", onlyRecord().realmGet$url_video());
        // Only the finished video's row is published; the cut one stays pending (hidden).
        int published = 0;
        // Rows on the primary external volume whose IS_PENDING is 0 are counted as published.
        try (Cursor rows = app.getContentResolver().query(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), null, null, null, null)) {
            while (rows.moveToNext()) published += rows.getInt(rows.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)) == 0 ? 1 : 0;
        }
        assertEquals(1, published);

        // The media store can't make the entry (a file holds its Movies folder's name): the error
        // view, and the record keeps its video.
        File movies = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
        String kept = onlyRecord().realmGet$local_url_video();
        assertTrue(movies.renameTo(new File(movies.getPath() + ".away")) && movies.createNewFile());
        ((TextView) root.findViewById(R.id.edit_url)).setText(TestSupport.baseUrl() + "www.tiktok.com/@stubber/video/clip1");
        TestSupport.click(root, R.id.button_download);
        TestSupport.waitFor(() -> shown(R.id.download_preview), "the lookup");
        assertFalse(shown(R.id.error_view));
        TestSupport.click(root, R.id.bt_download_witchout_watermark);
        TestSupport.waitFor(() -> shown(R.id.error_view), "the error view");
        // The record keeps its earlier video path when the new entry can't be made.
        assertEquals(kept, onlyRecord().realmGet$local_url_video());
    }

    /** Taps a download button and waits for the success banner and the saved record. */
    private void download(int button) throws Exception {
        TestSupport.click(root, button);
        TestSupport.waitFor(() -> shown(R.id.ll_download_success), "the download");
        // For the sound button the row may already exist from a video download, so the wait also
        // requires a non-empty sound path.
        TestSupport.waitFor(() -> !records().isEmpty() && (button != R.id.bt_download_audio_mp3
                || !records().get(0).realmGet$music_link_local().isEmpty()), "the record");
    }

    private HomeFragment fragment() {
        // HomeFragment is the fragment shown in the container.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    private static List<VideoModel> records() {
        // All VideoModel rows in the default Realm.
        return Realm.getDefaultInstance().where(VideoModel.class).findAll();
    }

    private static VideoModel onlyRecord() {
        List<VideoModel> all = records();
        // Fails unless exactly one row exists.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream is = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads 8 KB chunks until read returns -1, then closes the stream through the try
            // block.
            for (int n; (n = is.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private boolean shown(int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
