/*
 * Tests the crop screen and the helpers its tasks use. The main test makes a 160x120 clip with
 * ffmpeg, exposes it as a FileProvider URI, and registers its duration, size and first frame with
 * ShadowMediaMetadataRetriever. It then picks the clip through TrimActivityTest.pick, moves the
 * ratio bar and saves. The remaining tests drive FfmpegCropCallback, TaskScheduler and
 * ThumbnailHandler directly, taking TaskScheduler's class lock wherever they touch pendingTasks.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import static com.brivadex.video.downloader.tt.ui.editor_video.TrimActivityTest.pick;
import static com.brivadex.video.downloader.tt.ui.editor_video.TrimActivityTest.playable;
import static com.brivadex.video.downloader.tt.ui.editor_video.TrimActivityTest.probe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.dialog.DialogSaveFileAfterEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import editor.video.crop.task.CropContextHolder;
import editor.video.crop.task.FfmpegCropCallback;
import editor.video.crop.task.TaskScheduler;
import editor.video.crop.task.ThumbnailHandler;

/**
 * Crop: a video picked as a content URI, the cropper's frame and aspect-ratio bar (bounds
 * 0.3..3.0), Save with a name, ffmpeg's crop of the rectangle, the result played and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void cropsToTheChosenRatio() throws Exception {
        Context app = TestSupport.prepareDevice();
        File in = new File(app.getFilesDir(), "picked clip.mp4");
        // A 3-second, 160x120, 15 fps test pattern in yuv420p.
        TestSupport.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=15", "-pix_fmt", "yuv420p", in.getPath());
        File png = new File(app.getCacheDir(), "frame0.png");
        // The clip's first frame as a PNG, which becomes the shadow retriever's frame at time 0.
        TestSupport.ffmpeg("-i", in.getPath(), "-frames:v", "1", png.getPath());
        Uri uri = FileProvider.getUriForFile(app, "com.brivadex.video.downloader.tt.provider", in);
        // what the device's retriever reads of the picked video
        DataSource source = DataSource.toDataSource(app, uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(TrimActivityTest.durationMs(in)));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe(in, "stream=width"));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe(in, "stream=height"));
        ShadowMediaMetadataRetriever.addFrame(source, 0, BitmapFactory.decodeFile(png.getPath()));

        CropActivity crop = pick(CropActivity.class, R.id.bt_crop, uri);
        TestSupport.waitFor(() -> crop.videoCropper.cropImageView.getCropRect() != null, "frame preview");
        TestSupport.waitFor(() -> crop.videoCropper.timeLineView.frames != null, "timeline");
        // the bar's ends are width:height 0.3 and 3.0
        assertEquals("36x120", cropSize(crop, 0));
        // At 3.0 the full 160 width gives a height of 160 / 3 = 53.3, stored as 53.
        assertEquals("160x53", cropSize(crop, crop.videoCropper.cropSeekBar.getMax()));
        // Progress 50 gives 160x96, a ratio of about 1.67.
        assertEquals("160x96", cropSize(crop, 50));

        TestSupport.click(crop.getWindow().getDecorView(), R.id.save);
        DialogSaveFileAfterEdit dialog = (DialogSaveFileAfterEdit) ShadowDialog.getLatestDialog();
        // The field is named et_name_fole in the dialog; the name entered here becomes crop1.mp4.
        dialog.et_name_fole.setText("crop1");
        File out = new File(app.getCacheDir(), "edited/crop1.mp4");
        playable(out);
        TestSupport.click(dialog.getWindow().getDecorView(), R.id.bt_save);
        // rl_action turns visible when the crop has finished; playback is awaited separately.
        TestSupport.waitFor(() -> crop.rl_action.getVisibility() == View.VISIBLE, "crop result");
        TestSupport.waitFor(() -> crop.mVideoView.isPlaying(), "result playing");

        // ffprobe's size of the output matches the 160x96 rectangle set at progress 50.
        assertEquals("160,96", probe(out, "stream=width,height"));
        // A copy of equal length is also placed in external Movies.
        assertEquals(out.length(), new File(Environment.getExternalStorageDirectory(), "Movies/crop1.mp4").length());
        TestSupport.click(crop.getWindow().getDecorView(), R.id.iv_ic_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(crop).getNextStartedActivity().getAction());
    }

    /** The crop's end events pass quietly when the cropper has no result callback. */
    @Test
    public void cropEndsWithoutCallback() {
        // A null callback passed to FfmpegCropCallback is the case under test; completion, error
        // and cancel must all return without throwing.
        FfmpegCropCallback events = new FfmpegCropCallback(new CropContextHolder(null), null, "crop1.mp4");
        events.onComplete();
        events.onError(1, "failed");
        events.onCancel();
    }

    /** A task waits for the one of its name, also given as another string, and a waiting tagged task. */
    @Test
    public void sameNamedTasksRunInTurn() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // tagged has an empty name and a 60 s delay, so it stays pending for the whole test. first
        // and next share the name "frames". next uses a distinct String object with equal content,
        // so names are matched by value.
        TaskScheduler.TimedTask tagged = task("thumbs", 60_000L, "", null);
        TaskScheduler.TimedTask first = task("", 300L, "frames", null);
        TaskScheduler.TimedTask next = task("", 0L, new String("frames"), ran);
        try {
            TaskScheduler.schedule(tagged);
            TaskScheduler.schedule(first);
            TaskScheduler.schedule(next);
            // next is held back rather than scheduled while first, with the same name, is still
            // pending.
            assertFalse(next.scheduled);
            // The latch drops only after first has run and released next.
            assertTrue(ran.await(10, TimeUnit.SECONDS));
            first.future.get();
        } finally {
            // Cancels the long-waiting tagged task and removes it under the class lock, so it does
            // not leak into other tests.
            tagged.future.cancel(false);
            synchronized (TaskScheduler.class) {
                TaskScheduler.pendingTasks.remove(tagged);
            }
        }
    }

    /** schedule leaves the task list alone while a finish holds the class lock. */
    @Test
    public void scheduleWaitsForFinish() throws Exception {
        TaskScheduler.TimedTask task = task("", 60_000L, "frames", null);
        // schedule runs on another thread while the test holds TaskScheduler's class lock.
        Thread ui = new Thread(() -> TaskScheduler.schedule(task));
        synchronized (TaskScheduler.class) {
            ui.start();
            // After up to 300 ms the task is still absent, showing that schedule is blocked on the
            // lock.
            ui.join(300);
            assertFalse(TaskScheduler.pendingTasks.contains(task));
        }
        // Once the lock is released, schedule finishes and the task is added; it is then cancelled
        // and removed.
        ui.join();
        task.future.cancel(false);
        synchronized (TaskScheduler.class) {
            TaskScheduler.pendingTasks.remove(task);
        }
    }

    /** A runnable posted with a count entry drops its count, and the key, once it has run. */
    @Test
    public void postedRunnableDropsItsCount() {
        // A count of 1 under "timeline", so one run should drop the entry to zero and remove the
        // key.
        ThumbnailHandler.RefCountEntry entry = new ThumbnailHandler.RefCountEntry();
        entry.key = "timeline";
        entry.count = 1;
        ThumbnailHandler.refCounts.put(entry.key, entry);
        boolean[] ran = {false};
        // The entry is passed as the token, which ties the runnable to its count.
        ThumbnailHandler.mainHandler.postAtTime(() -> ran[0] = true, entry, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
        assertFalse(ThumbnailHandler.refCounts.containsKey("timeline"));
    }

    /**
     * An anonymous TimedTask whose doWork only counts down the latch when one is given.
     */
    private static TaskScheduler.TimedTask task(String tag, long delay, String name, CountDownLatch ran) {
        return new TaskScheduler.TimedTask(tag, delay, name) {
            @Override
            public void doWork() {
                if (ran != null) ran.countDown();
            }
        };
    }

    /** The crop rectangle's size with the aspect-ratio bar at progress. */
    private static String cropSize(CropActivity crop, int progress) {
        crop.videoCropper.cropSeekBar.setProgress(progress);
        // Read straight after setProgress, so the rectangle is already updated by the time the bar
        // has moved.
        Rect rect = crop.videoCropper.cropImageView.getCropRect();
        return rect.width() + "x" + rect.height();
    }
}
