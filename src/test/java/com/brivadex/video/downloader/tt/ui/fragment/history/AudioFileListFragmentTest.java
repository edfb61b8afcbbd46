/*
 * Tests the Audio page of the Downloads tab, reusing the helpers of VideoFileListFragmentTest.
 * Each test creates real sound files through TestSupport, registers their lengths with
 * ShadowMediaPlayer, saves Realm records, launches the app on Downloads and switches to the audio
 * tab with audioTab. Tapping a row shows PlayerAppDialog and drives the shared MediaPlayerManager
 * player, whose state is read through isPlaying. Deletes go through the row menu and finish later,
 * so the tests poll with waitFor until the adapter count drops. Together the tests check that
 * deleting a sound removes the record only when no video file remains for it.
 */
package com.brivadex.video.downloader.tt.ui.fragment.history;

import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.launchOnDownloads;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.menu;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.page;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.record;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.row;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.save;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.dialog.PlayerAppDialog;
import com.brivadex.video.downloader.tt.ui.fragment.DownloadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;

import app.media.MediaPlayerManager;
import app.media.download.AppPrefs;
import io.realm.Realm;

/**
 * The Audio page of the Downloads tab: rows, selection, the player dialog, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFileListFragmentTest {

    @Test
    public void tappedSoundPlaysAndIsDeleted() throws Exception {
        Context app = TestSupport.prepareDevice();
        File sound = TestSupport.makeSound(app.getFilesDir(), "tune", 3);
        // The registered length is in milliseconds and is used below for the label and seek bar
        // checks.
        int ms = register(sound);
        // A null video becomes an empty video path, so the sound is the record's only file.
        save(record("https://stub/tune", null, sound, "Evening tune", "6001"));
        MainActivity main = launchOnDownloads();
        AudioFileListFragment page = audioTab(main);
        assertEquals(1, page.adapter.getItemCount());

        TestSupport.click(row(page.recycler_video, "Evening tune"), R.id.parent_video_item);
        View row = row(page.recycler_video, "Evening tune");
        // Tapping a row selects it, and the selected row's sound card gets the red outline
        // background.
        assertEquals(R.drawable.bd_red_around_bg, shadowOf(row.findViewById(R.id.cv_item_sound).getBackground()).getCreatedFromResId());
        Dialog player = ShadowDialog.getLatestDialog();
        assertTrue(player instanceof PlayerAppDialog && player.isShowing());
        // The same tap opens the player dialog and starts playback at once.
        assertTrue(MediaPlayerManager.isPlaying());
        // As on a device: a call the player's state doesn't allow throws.
        shadowOf(MediaPlayerManager.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The total label is the length in seconds with two decimals. For example, ms 3024 gives
        // 3.024 and the expected text 3.02.
        assertEquals(String.format("%.2f", ms / 1000f), ((TextView) player.findViewById(R.id.tv_total_sound)).getText().toString());
        // The seek bar's range is in milliseconds, so its maximum equals the registered length.
        assertEquals(ms, ((SeekBar) player.findViewById(R.id.seek_bar)).getMax());
        // The same button toggles playback: the first click pauses and the second resumes.
        TestSupport.click(player.getWindow().getDecorView(), R.id.iv_stop_play);
        assertFalse(MediaPlayerManager.isPlaying());
        TestSupport.click(player.getWindow().getDecorView(), R.id.iv_stop_play);
        assertTrue(MediaPlayerManager.isPlaying());
        // Closed while playing: the shared player is released and reads as stopped.
        TestSupport.click(player.getWindow().getDecorView(), R.id.item_view_close);
        assertFalse(player.isShowing());
        assertFalse(MediaPlayerManager.isPlaying());

        // No video kept: delete drops the record and the file.
        menu(row, R.id.bt_delete);
        // Delete finishes after a delay, so the row count is polled while the main looper clock
        // runs.
        waitFor(() -> page.adapter.getItemCount() == 0, "the row to go");
        assertFalse(sound.exists());
        // No VideoModel may remain, so the record went along with the file.
        assertEquals(0, Realm.getDefaultInstance().where(VideoModel.class).count());
    }

    /** An unplayable sound gives "File is bad!"; delete of a sound whose video is kept clears only its path. */
    @Test
    public void badFileAndDeleteKeepingTheVideo() throws Exception {
        Context app = TestSupport.prepareDevice();
        File dir = app.getFilesDir();
        File video = TestSupport.makeVideo(dir, "both", 1);
        File sound = TestSupport.makeSound(dir, "both", 1);
        register(sound);
        // This file holds text bytes under an .mp3 name, and no media info is registered for it,
        // unlike the real sound.
        File bad = new File(dir, "bad.mp3");
        Files.write(bad.toPath(), "not a sound".getBytes("UTF-8"));
        save(record("https://stub/both", video, sound, "Both kept", "6001"));
        // A different author id keeps the two records apart.
        save(record("https://stub/bad", null, bad, "Broken", "6002"));
        // Rated already, so no rate sheet opens over the two rows.
        AppPrefs.INSTANCE.editor.putLong("KEY_NEXT_RATE", -1L).commit();
        MainActivity main = launchOnDownloads();
        AudioFileListFragment page = audioTab(main);
        // Both records have an existing sound file, so both get a row.
        assertEquals(2, page.adapter.getItemCount());

        // Clearing earlier toasts ensures the text read below comes from this tap only.
        ShadowToast.reset();
        TestSupport.click(row(page.recycler_video, "Broken"), R.id.parent_video_item);
        assertEquals("File is bad!", ShadowToast.getTextOfLatestToast());
        assertFalse(MediaPlayerManager.isPlaying());
        // The tap on the bad file still leaves a dialog open. It is closed here so the later
        // row-menu click reaches the row's own dialog.
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.item_view_close);

        menu(row(page.recycler_video, "Both kept"), R.id.bt_delete);
        waitFor(() -> page.adapter.getItemCount() == 1, "the row to go");
        // The record is looked up by its url_video value to check what the delete left behind.
        VideoModel kept = Realm.getDefaultInstance().where(VideoModel.class).equalTo("url_video", "https://stub/both").findFirst();
        // Only the sound path is blanked to an empty string; the video path and file are kept.
        assertEquals("", kept.realmGet$music_link_local());
        assertEquals(video.getPath(), kept.realmGet$local_url_video());
        assertFalse(sound.exists());
        assertTrue(video.exists());
    }

    private static AudioFileListFragment audioTab(MainActivity main) {
        // The audio page is found among DownloadFragment's children, then tab 1 is clicked and the
        // looper idled so its list lays out rows before the tests search them.
        AudioFileListFragment page = page(main, AudioFileListFragment.class);
        ((DownloadFragment) page.getParentFragment()).tabLayout.getTabAt(1).view.performClick();
        TestSupport.idle();
        return page;
    }

    /** Registers the sound's length as ffprobe reads it, as the device's media framework reports it. */
    private static int register(File sound) throws Exception {
        // Runs ffprobe from the host's path, printing only the container duration in seconds as a
        // bare number.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", sound.getPath()).start();
        // Converts seconds to rounded milliseconds, so a printed 3.024 gives 3024.
        int ms = Math.round(Float.parseFloat(new Scanner(p.getInputStream(), "UTF-8").next()) * 1000);
        // Waits for the process only after its single output value has been read.
        p.waitFor();
        // MediaInfo takes the duration and a preparation delay. A delay of 0 lets prepare finish
        // at once for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return ms;
    }
}
