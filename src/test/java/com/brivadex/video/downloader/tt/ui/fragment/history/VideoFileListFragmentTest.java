/*
 * Tests the Video page of the Downloads tab and holds the static helpers that the audio page tests
 * also use. Records are built with record, written to Realm asynchronously by save, and listed
 * after launchOnDownloads opens MainActivity on the Downloads tab. page picks the wanted child
 * fragment of DownloadFragment, and row finds an on-screen row by its title. Row actions go
 * through menu, which opens the row's dialog and clicks one of its buttons. Deletions are awaited
 * with waitFor, which keeps advancing the main looper clock while it polls.
 */
package com.brivadex.video.downloader.tt.ui.fragment.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.activity.VideoActivity;
import com.brivadex.video.downloader.tt.ui.adapter.holder.VideoViewHolder;
import com.brivadex.video.downloader.tt.ui.fragment.DownloadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.media.download.AppPrefs;
import io.realm.Realm;

/**
 * The Video page of the Downloads tab: rows, the player, the row menu (share, author, delete).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFileListFragmentTest {

    @Test
    public void listedVideoPlaysAndIsDeleted() throws Exception {
        Context app = TestSupport.prepareDevice();
        File video = TestSupport.makeVideo(app.getFilesDir(), "clip1", 2);
        // A 2000 ms duration is registered so the shadow player can prepare this path when
        // VideoActivity plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        save(record("https://stub/clip1", video, null, "Sunset at sea", "6001"));
        MainActivity main = launchOnDownloads();
        VideoFileListFragment page = page(main, VideoFileListFragment.class);

        assertEquals(1, page.adapter.getItemCount());
        View row = row(page.recycler_video, "Sunset at sea");
        // The description line shows the author nickname that record sets on every model.
        assertEquals("Stub Nick", ((TextView) row.findViewById(R.id.item_description)).getText().toString());
        TestSupport.click(row, R.id.parent_video_item);
        // Tapping a row starts VideoActivity with the local path and the title as extras.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("uri_local_video"));
        assertEquals("Sunset at sea", play.getStringExtra("name_uri_app"));
        // VideoActivity is built from that same intent, and its video view must be playing once
        // setup ends.
        assertTrue(Robolectric.buildActivity(VideoActivity.class, play).setup().get().mVideoView.isPlaying());

        // No sound kept: delete drops the record and the file.
        menu(row, R.id.bt_delete);
        waitFor(() -> page.adapter.getItemCount() == 0, "the row to go");
        assertFalse(video.exists());
        assertEquals(0, Realm.getDefaultInstance().where(VideoModel.class).count());
        // With no rows left, the empty-folder label becomes visible.
        assertEquals(View.VISIBLE, page.tv_this_folder_is_empty.getVisibility());
    }

    /**
     * A row stays while its video or its sound exists; share needs the video file; the author page
     * needs an author id; delete of a video whose sound is kept clears only the video path.
     */
    @Test
    public void listingShareAuthorAndDeleteRules() throws Exception {
        Context app = TestSupport.prepareDevice();
        File dir = app.getFilesDir();
        // Record A has both files, B points to a video that is never created but has a sound, and
        // C has neither file, so only A and B get rows.
        File videoA = TestSupport.makeVideo(dir, "a", 1);
        File soundA = TestSupport.makeSound(dir, "a", 1);
        File soundB = TestSupport.makeSound(dir, "b", 1);
        save(record("https://stub/a", videoA, soundA, "Both kept", "6001"));
        // B has an empty author id, which the author-page check below relies on.
        save(record("https://stub/b", new File(dir, "gone_b.mp4"), soundB, "Video gone", ""));
        save(record("https://stub/c", new File(dir, "gone_c.mp4"), new File(dir, "gone_c.mp3"), "All gone", "6003"));
        // Rated already, so no rate sheet opens over the two rows.
        AppPrefs.INSTANCE.editor.putLong("KEY_NEXT_RATE", -1L).commit();
        MainActivity main = launchOnDownloads();
        VideoFileListFragment page = page(main, VideoFileListFragment.class);
        assertEquals(2, page.adapter.getItemCount());

        View rowB = row(page.recycler_video, "Video gone");
        ShadowToast.reset();
        menu(rowB, R.id.bt_share);
        // B's video file does not exist, so share shows a toast instead of starting anything.
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        menu(rowB, R.id.bt_open_author);
        // With an empty author id, opening the author page starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        View rowA = row(page.recycler_video, "Both kept");
        menu(rowA, R.id.bt_share);
        // Share wraps the send intent in a chooser, so the send intent is taken from its
        // EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The file is shared through a content Uri rather than a raw file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        menu(rowA, R.id.bt_delete);
        // After the delete, only B's row is left.
        waitFor(() -> page.adapter.getItemCount() == 1, "the row to go");
        VideoModel kept = Realm.getDefaultInstance().where(VideoModel.class).equalTo("url_video", "https://stub/a").findFirst();
        assertEquals("", kept.realmGet$local_url_video());
        assertEquals(soundA.getPath(), kept.realmGet$music_link_local());
        assertFalse(videoA.exists());
        assertTrue(soundA.exists());
        // All three records remain: A with only its sound path, B and C unchanged.
        assertEquals(3, Realm.getDefaultInstance().where(VideoModel.class).count());

        // A recycled row bound to a video without a nickname shows no author.
        View recycled = row(page.recycler_video, "Video gone");
        // This model is never saved. It only rebinds an existing holder, reusing A's now-deleted
        // video path.
        VideoModel noNick = record("https://stub/d", videoA, null, "No nick", "6004");
        noNick.realmSet$author_nickname(null);
        ((VideoViewHolder) page.recycler_video.getChildViewHolder(recycled)).bind(noNick);
        // A null nickname binds as empty text, not as the previous row's author.
        assertEquals("", ((TextView) recycled.findViewById(R.id.item_description)).getText().toString());
    }

    // Helpers shared by the Downloads tab tests.

    public static VideoModel record(String url, File video, File sound, String title, String authorId) {
        // Builds an unmanaged model. A null file becomes an empty path, the same form a delete
        // leaves, and every record gets the same nickname and unique id.
        VideoModel m = new VideoModel();
        m.realmSet$url_video(url);
        m.realmSet$local_url_video(video == null ? "" : video.getPath());
        m.realmSet$music_link_local(sound == null ? "" : sound.getPath());
        m.realmSet$description(title);
        m.realmSet$author_nickname("Stub Nick");
        m.realmSet$author_unique_id("stub_id");
        m.realmSet$author_id(authorId);
        return m;
    }

    /** Saves a record the way the app's downloads do. */
    public static void save(VideoModel m) throws Exception {
        // Only the success callback sets done, and the error callback is null, so a failed write
        // leaves done false and the wait below does not see it end.
        AtomicBoolean done = new AtomicBoolean();
        Realm.getDefaultInstance().executeTransactionAsync(r -> r.copyToRealmOrUpdate(m), () -> done.set(true), null);
        TestSupport.waitFor(done::get, "the record");
    }

    /** Starts the app (storage permission granted, as after the first start) on the Downloads tab. */
    public static MainActivity launchOnDownloads() {
        // Granting storage permission first means the launch makes no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = TestSupport.launch().get();
        // Clicks the Downloads bottom item, then gives the main looper 300 ms so the tab and its
        // pages are in place.
        TestSupport.click(main.getWindow().getDecorView(), R.id.ll_download_select);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return main;
    }

    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // DownloadFragment is looked up by its class name used as the tag.
        DownloadFragment downloads = (DownloadFragment) main.getSupportFragmentManager().findFragmentByTag(DownloadFragment.class.getName());
        for (Fragment f : downloads.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Fails the test when no child fragment of the requested type exists.
        throw new AssertionError("no page " + type);
    }

    public static View row(RecyclerView list, String title) {
        // Only attached children are searched, so a row scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.item_title)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + title);
    }

    /** Opens the row's action dialog and clicks one of its buttons. */
    public static void menu(View row, int button) {
        // The row's menu button opens a dialog, and the button is then clicked inside that latest
        // dialog's window.
        TestSupport.click(row, R.id.item_view_menu);
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    /** Like TestSupport.waitFor, but lets the main looper's clock run (the dialog delays delete). */
    public static void waitFor(BooleanSupplier condition, String what) throws Exception {
        TestSupport.waitFor(() -> {
            // Each poll advances the main looper 50 ms before checking, so delayed work can run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, what);
    }
}
