/*
 * Reads the video frame at a seek bar position on a TaskScheduler pool thread and posts it to the
 * UI thread, where CropPreviewUpdater shows it. The retriever is released in every case, and
 * errors go to the default uncaught exception handler.
 */
package editor.video.crop.task;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.brivadex.video.downloader.tt.ui.editor_video.crop.VideoCropper;

/**
 * Gets the frame at the seek position and shows it in the cropper
 *
 */
public class FrameAtPositionTask extends TaskScheduler.TimedTask {
    public final VideoCropper cropper;
    public final int progress;

    public FrameAtPositionTask(VideoCropper cropper, String tag, long DELAY_MS, String name, int pos) {
        super(tag, DELAY_MS, name);
        this.cropper = cropper;
        this.progress = pos;
    }

    @Override
    public void doWork() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(cropper.context, cropper.videoUri);

            // The value here is in microseconds; the next lines make progress count hundredths. A
            // 20000 ms video at progress 50 gives 20,000,000 × 50 / 1000 = 1,000,000, times 10 =
            // 10,000,000 µs, the 10 s midpoint.
            long videoLengthInMs = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
            long selectedmiliseocnd = videoLengthInMs * progress / 1000;
            Bitmap bitmap = retriever.getFrameAtTime(selectedmiliseocnd * 10, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if(bitmap != null) {
                Context theContext = cropper.context;
                // Without an Activity context the frame is not shown.
                if(theContext instanceof Activity) {
                    ((Activity) theContext).runOnUiThread(new CropPreviewUpdater(this, bitmap));
                }
            }
        }  catch (Throwable error) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
        } finally {
            // Release the MediaMetadataRetriever.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
