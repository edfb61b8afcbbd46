/*
 * Builds the timeline's thumbnail strip. It reads the first frame to learn the aspect ratio, picks
 * how many evenly spaced frames to take (at least 11), then scales and trims each one. It posts
 * the list to the main thread, where TimelineFramesUpdater swaps it in. Frames the retriever
 * cannot decode are skipped, so the list can be shorter than the count.
 */
package editor.video.crop.task;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.brivadex.video.downloader.tt.ui.editor_video.crop.TimeLineView;

import java.util.ArrayList;

/**
 * Has the role of getting multiple frames at diffrent times of one video, creating bitmap with every frame and putting it in the timeline
 *
 */

public class FrameExtractTask extends TaskScheduler.TimedTask {
    public final TimeLineView timeLineView;
    public final int width;

    public FrameExtractTask(TimeLineView timeLineView, String tag, long DELAY_MS,  String name, int width) {
        super(tag, DELAY_MS, name);
        this.timeLineView = timeLineView;
        this.width = width;
    }

    @Override
    public void doWork() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            ArrayList frames = new ArrayList<Bitmap>();
            retriever.setDataSource(timeLineView.context, timeLineView.videoUri);
            long videoLengthInMs = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
            //The height of the bitmap
            int frameHeight = timeLineView.frameHeight;
            // This frame is used only for the aspect ratio; if it is null, the next line throws
            // and the outer catch takes it.
            Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            Log.e("VIDEO_crop_ERROR", "initialBitmapWidth = " + bitmap.getWidth() + "   initialBitmapHeight: " + bitmap.getHeight());

            //The width of the bitmap
            float frameWidth = (frameHeight * bitmap.getWidth()) / bitmap.getHeight();
            //How many frames the timeline gets, at least 11
            float frames_in_timeline = (float) width / frameWidth;
            // frameWidth came from int arithmetic, so its fraction was dropped. With frameHeight
            // 100 and a 1920×1080 video it is 177, and a width of 1080 gives 1080 / 177 ≈ 6.1
            // frames, raised here to 11.
            if (frames_in_timeline < 11) {
                frames_in_timeline = 11;
            }
            // Integer division: 1080 / 11 = 98, the width each thumbnail is trimmed to, however
            // many frames are taken.
            float width_in_one_frame = width / 11;
            // A generated reference in time for each bitmap
            long frameTime = (long) (videoLengthInMs / frames_in_timeline);
            Log.e("VIDEO_crop_ERROR", "frameWidth = " + frameWidth + "   frameHeight: " + frameHeight);

            int i = 0;
            // The bound is a float, so a count such as 12.3 runs 13 times.
            while (i < frames_in_timeline) {
                bitmap = retriever.getFrameAtTime(i * frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if(bitmap != null) {
                    try {
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) frameWidth, frameHeight, false);
                        // This keeps the left width_in_one_frame pixels; if that exceeds the
                        // scaled width, createBitmap throws and the scaled bitmap is added
                        // instead.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width_in_one_frame, bitmap.getHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    frames.add(bitmap);
                }
                ++i;
            }

            //Refresh the timeine
            ThumbnailHandler.mainHandler.postDelayed(new TimelineFramesUpdater(timeLineView,frames), 0L);

        }  catch (Throwable error) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            Log.e("VIDEO_crop_ERROR", "ERROR : " + error.getMessage());
        } finally {
            // Release the MediaMetadataRetriever to free up resources.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
