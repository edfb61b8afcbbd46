/*
 * Checks when the rate sheet appears over the Downloads tab by adding history rows and replaying
 * the visit to Downloads. Rows come from VideoFileListFragmentTest's record and save helpers, and
 * each visit goes Home then back to Downloads. rateSheetOnVisit reports whether the sheet opened
 * and dismisses it, so every check starts without a sheet. KEY_NEXT_RATE is written straight into
 * AppPrefs between visits to move the last-asked time or turn the sheet off.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.launchOnDownloads;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.record;
import static com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragmentTest.save;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import app.media.download.AppPrefs;
import app.ui.rate.RateAppFragment;

/**
 * The rate sheet over the Downloads tab: when a page's count is even and positive, unless
 * KEY_NEXT_RATE turns it off (-1) or was set less than a day ago.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    /**
     * Set once by launchOnDownloads and used by every visit.
     */
    private MainActivity main;

    @Test
    public void rateSheetOnEvenPositiveCountUnlessPostponed() throws Exception {
        Context app = TestSupport.prepareDevice();
        // One video and one sound file back both records; only the row count matters here.
        File video = TestSupport.makeVideo(app.getFilesDir(), "clip", 1);
        File sound = TestSupport.makeSound(app.getFilesDir(), "clip", 1);
        main = launchOnDownloads();
        assertFalse("no rows", rateSheetOnVisit());

        // One record makes a count of one on each page, which is odd.
        save(record("https://stub/1", video, sound, "One", "1"));
        assertFalse("one row on each page", rateSheetOnVisit());

        // The second record makes the count two, even and positive.
        save(record("https://stub/2", video, sound, "Two", "2"));
        assertTrue("two rows", rateSheetOnVisit());

        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24 * 60 * 60 * 1000L;
        // Half a day back, 43,200,000 ms ago, is under the one-day wait.
        AppPrefs.INSTANCE.editor.putLong("KEY_NEXT_RATE", System.currentTimeMillis() - day / 2).commit();
        assertFalse("asked less than a day ago", rateSheetOnVisit());
        AppPrefs.INSTANCE.editor.putLong("KEY_NEXT_RATE", System.currentTimeMillis() - 2 * day).commit();
        assertTrue("asked two days ago", rateSheetOnVisit());
        AppPrefs.INSTANCE.editor.putLong("KEY_NEXT_RATE", -1L).commit();
        assertFalse("rated", rateSheetOnVisit());
    }

    /** Goes Home and back to Downloads; tells whether the rate sheet opened (and closes it). */
    private boolean rateSheetOnVisit() {
        TestSupport.click(main.getWindow().getDecorView(), R.id.ll_home_select);
        TestSupport.click(main.getWindow().getDecorView(), R.id.ll_download_select);
        // The sheet appears after a delay, so the main looper is run 300 ms ahead before looking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The sheet is found by a tag equal to RateAppFragment's class name; null means it did not
        // open.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(RateAppFragment.class.getName());
        if (sheet == null) return false;
        // Dismissing keeps the sheet from lingering into the next visit's check.
        sheet.dismiss();
        TestSupport.idle();
        return true;
    }
}
