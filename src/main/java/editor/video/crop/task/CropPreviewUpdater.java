/*
 * Shows a frame that FrameAtPositionTask read on a pool thread in the cropper's preview image,
 * once that task posts this runnable to the UI thread.
 */
package editor.video.crop.task;

import android.graphics.Bitmap;
import android.util.Log;

public final class CropPreviewUpdater implements Runnable{
    public final FrameAtPositionTask frameTask;
    public final Bitmap frame;

    public CropPreviewUpdater(FrameAtPositionTask frameTask, Bitmap frame) {
        this.frameTask = frameTask;
        this.frame = frame;

    }

    @Override
    public final void run() {
        try {
            // Exceptions here are only logged and go no further.
            frameTask.cropper.cropImageView.setImageBitmap(frame);
        } catch (Exception e) {
            Log.e("VIDEO_crop_ERROR", "Exception : " + e.getMessage());
            e.printStackTrace();
        }
    }
}
