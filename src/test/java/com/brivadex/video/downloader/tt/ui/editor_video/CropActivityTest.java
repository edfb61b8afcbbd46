package com.brivadex.video.downloader.tt.ui.editor_video;

import static com.brivadex.video.downloader.tt.ui.editor_video.TrimActivityTest.pick;
import static com.brivadex.video.downloader.tt.ui.editor_video.TrimActivityTest.playable;
import static com.brivadex.video.downloader.tt.ui.editor_video.TrimActivityTest.probe;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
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

/**
 * J8 crop: a video picked as a content URI, the cropper's frame and aspect-ratio bar (bounds
 * 0.3..3.0), Save with a name, ffmpeg's crop of the rectangle, the result played and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void cropsToTheChosenRatio() throws Exception {
        Context app = TestSupport.prepareDevice();
        File in = new File(app.getFilesDir(), "picked clip.mp4");
        TestSupport.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=15", "-pix_fmt", "yuv420p", in.getPath());
        File png = new File(app.getCacheDir(), "frame0.png");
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
        assertEquals("160x53", cropSize(crop, crop.videoCropper.cropSeekBar.getMax()));
        assertEquals("160x96", cropSize(crop, 50));

        TestSupport.click(crop.getWindow().getDecorView(), R.id.save);
        DialogSaveFileAfterEdit dialog = (DialogSaveFileAfterEdit) ShadowDialog.getLatestDialog();
        dialog.et_name_fole.setText("crop1");
        File out = new File(app.getCacheDir(), "edited/crop1.mp4");
        playable(out);
        TestSupport.click(dialog.getWindow().getDecorView(), R.id.bt_save);
        TestSupport.waitFor(() -> crop.rl_action.getVisibility() == View.VISIBLE, "crop result");
        TestSupport.waitFor(() -> crop.mVideoView.isPlaying(), "result playing");

        assertEquals("160,96", probe(out, "stream=width,height"));
        assertEquals(out.length(), new File(Environment.getExternalStorageDirectory(), "Movies/crop1.mp4").length());
        TestSupport.click(crop.getWindow().getDecorView(), R.id.iv_ic_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(crop).getNextStartedActivity().getAction());
    }

    /** The crop rectangle's size with the aspect-ratio bar at progress. */
    private static String cropSize(CropActivity crop, int progress) {
        crop.videoCropper.cropSeekBar.setProgress(progress);
        Rect rect = crop.videoCropper.cropImageView.getCropRect();
        return rect.width() + "x" + rect.height();
    }
}
