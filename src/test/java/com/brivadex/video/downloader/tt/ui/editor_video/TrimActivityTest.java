/*
 * Covers trimming end to end under Robolectric, with ffmpeg making the input and ffprobe reading
 * the output. The first test goes Home → converter → picker → TrimActivity, drags both thumbs and
 * saves with a blank name. It then runs the ProgressBarActivity intent that TrimActivity started,
 * checking playback, the Movies copy and the share intent. The second test builds the
 * ProgressBarActivity intent by hand with spaces in both paths. pick, playable, durationMs and
 * probe are package-visible so other editor tests reuse them. playable must be called before the
 * player opens the output, since it installs the provider the shadow player asks.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.activity.VideoConverterActivity;
import com.brivadex.video.downloader.tt.ui.dialog.DialogSaveFileAfterEdit;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.rangeseekbar.RangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Scanner;

/**
 * Trim: Home's converter button, a picked video, a range dragged on the bar, a name, and the
 * trim ProgressBarActivity runs with ffmpeg, played and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimActivityTest {

    @Test
    public void trimsPickedRange() throws Exception {
        Context app = TestSupport.prepareDevice();
        File in = new File(TestSupport.tempDir("trim"), "in.mp4");
        TestSupport.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=4:size=160x120:rate=15", "-pix_fmt", "yuv420p", in.getPath());
        Uri uri = Uri.fromFile(in);
        // ShadowMediaPlayer needs media info for this data source or prepare fails; the info gives
        // ffprobe's duration and zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(durationMs(in), 0));

        TrimActivity trim = pick(TrimActivity.class, R.id.bt_trim, uri);
        // VideoView never prepares under Robolectric: hand it a player of the picked file
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(trim, uri);
        player.prepare();
        // Firing the VideoView's prepared listener by hand is what fills tvRight from the player's
        // duration, 4 s here.
        shadowOf(trim.videoView).getOnPreparedListener().onPrepared(player);
        assertEquals("00:00:04", trim.tvRight.getText().toString());
        // Bar values match seconds here: the left thumb goes from 0 to 1 and the right from 4 to
        // 3, so the range is 1–3 s, which is the 2000 ms the output is held to below.
        drag(trim.rangeSeekBar, 0, 1);
        drag(trim.rangeSeekBar, 4, 3);
        assertEquals("00:00:01", trim.tvLeft.getText().toString());
        assertEquals("00:00:03", trim.tvRight.getText().toString());

        TestSupport.click(trim.getWindow().getDecorView(), R.id.bt_trim_save);
        DialogSaveFileAfterEdit dialog = (DialogSaveFileAfterEdit) ShadowDialog.getLatestDialog();
        // Only spaces counts as an empty name.
        dialog.et_name_fole.setText("  ");
        TestSupport.click(dialog.getWindow().getDecorView(), R.id.bt_save);
        // Saving finishes TrimActivity and hands over to ProgressBarActivity through the next
        // started intent.
        assertTrue(trim.isFinishing());
        Intent next = shadowOf(trim).getNextStartedActivity();
        File out = new File(next.getStringExtra(TrimActivity.DESTINATION_EX));
        // an empty name gets the default one
        assertTrue(out.getName(), out.getName().matches("sssTwitter_\\d+\\.mp4"));
        // The provider is installed before the file exists; durationMs runs only when the player
        // opens it.
        playable(out);

        // The captured intent carries the command, the destination and the duration extras that
        // ProgressBarActivity reads.
        ProgressBarActivity progress = Robolectric.buildActivity(ProgressBarActivity.class, next).setup().get();
        TestSupport.waitFor(() -> progress.rl_action.getVisibility() == View.VISIBLE, "trim result");
        TestSupport.waitFor(() -> progress.mVideoView.isPlaying(), "result playing");
        // The progress dialog is closed once the result shows.
        assertFalse(progress.progressAlertDialog.isShowing());
        // 50 ms of slack allows for ffprobe's rounding and frame boundaries.
        assertEquals(2000, durationMs(out), 50);
        File gallery = new File(Environment.getExternalStorageDirectory(), "Movies/" + out.getName());
        assertEquals(out.length(), gallery.length());
        TestSupport.click(progress.getWindow().getDecorView(), R.id.iv_ic_share);
        Intent share = shadowOf(progress).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("video/*", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /** The trim command keeps a source and a target path that hold spaces whole. */
    @Test
    public void trimsPathsWithSpaces() throws Exception {
        Context app = TestSupport.prepareDevice();
        // Both the directory and the file names hold a space, so a command split on spaces would
        // break either path.
        File dir = new File(TestSupport.tempDir("trim"), "my clips");
        dir.mkdirs();
        File in = new File(dir, "in clip.mp4");
        TestSupport.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=15", "-pix_fmt", "yuv420p", in.getPath());
        File out = new File(dir, "out clip.mp4");
        // The command array holds the source path, two numbers and the target path as separate
        // elements; the result is expected to be 2000 ms long.
        Intent intent = new Intent(app, ProgressBarActivity.class)
                .putExtra(TrimActivity.DURATION_EX, 2)
                .putExtra(TrimActivity.COMMAND_EX, new String[]{in.getPath(), "1", "2", out.getPath()})
                .putExtra(TrimActivity.DESTINATION_EX, out.getPath())
                .setData(Uri.fromFile(in));
        playable(out);
        ProgressBarActivity progress = Robolectric.buildActivity(ProgressBarActivity.class, intent).setup().get();
        // Waiting on either end state keeps a failed trim from using up the whole wait; the next
        // assert then insists on success.
        TestSupport.waitFor(() -> progress.rl_action.getVisibility() == View.VISIBLE
                || !progress.progressAlertDialog.isShowing(), "trim end");
        assertEquals(View.VISIBLE, progress.rl_action.getVisibility());
        assertEquals(2000, durationMs(out), 50);
    }

    /**
     * Home's converter button, then the editor button, then the picker's answer: the editor
     * (also used by the crop and GIF tests).
     */
    static <T extends Activity> T pick(Class<T> editorClass, int button, Uri video) {
        MainActivity main = TestSupport.launch().get();
        TestSupport.click(main.getWindow().getDecorView(), R.id.button_video_converter);
        Intent converterIntent = shadowOf(main).getNextStartedActivity();
        VideoConverterActivity converter = Robolectric.buildActivity(VideoConverterActivity.class, converterIntent).setup().get();
        TestSupport.click(converter.getWindow().getDecorView(), button);
        ShadowActivity.IntentForResult chooser = shadowOf(converter).getNextStartedActivityForResult();
        shadowOf(converter).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(video));
        Intent editor = shadowOf(converter).getNextStartedActivity();
        assertEquals(video.toString(), editor.getStringExtra(VideoConverterActivity.EXTRA_VIDEO_PATH));
        assertEquals(editorClass.getName(), editor.getComponent().getClassName());
        T activity = Robolectric.buildActivity(editorClass, editor).setup().get();
        // Lets work the editor posted during setup run before the test touches it.
        TestSupport.idle();
        return activity;
    }

    /** Drags the bar's thumb at value from to value to, as a finger would. */
    private static void drag(RangeSeekBar bar, int from, int to) {
        // r is 10 dp in pixels, taken as the thumbs' inset from each edge; step is the pixels per
        // unit of value. With a 500 px bar, density 1 and values 0–4, r = 10 and step = (500 − 20)
        // / 4 = 120, so value 1 sits at x = 130.
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        float step = (bar.getWidth() - 2 * r) / (bar.absoluteMaxValue - bar.absoluteMinValue);
        long t = SystemClock.uptimeMillis();
        // Only a down at the start value and an up at the end value are sent, with no move events
        // between, at y = 5.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r + step * from, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r + step * to, 5, 0));
    }

    /** The player learns the facts of file, when it opens it, from ffprobe (as a device reads them). */
    static void playable(File file) {
        // The provider answers only for this file's path and returns null for any other source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(DataSource.toDataSource(file.getPath()))
                ? new ShadowMediaPlayer.MediaInfo(durationMs(file), 0) : null);
    }

    /** The file's duration in ms as ffprobe reads it. */
    static int durationMs(File file) {
        // ffprobe prints seconds as a decimal, such as 2.000000, which rounds to 2000 ms.
        return (int) Math.round(Double.parseDouble(probe(file, "format=duration")) * 1000);
    }

    /** What ffprobe reads of the file's entries, e.g. "160,96" for stream=width,height. */
    static String probe(File file, String entries) {
        try {
            // Only the first video stream is read, and csv=p=0 prints the bare values
            // comma-separated without a section name.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                    "-of", "csv=p=0", file.getPath()).start();
            // The \A delimiter makes the whole output one token; empty output makes next throw,
            // which the catch turns into a test failure.
            String out = new Scanner(p.getInputStream(), "UTF-8").useDelimiter("\\A").next().trim();
            // The output is read before waitFor, so the process can write all of it before it is
            // waited on.
            p.waitFor();
            return out;
        } catch (Exception e) {
            // Any probe failure becomes an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
