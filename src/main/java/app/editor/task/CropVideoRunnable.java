/*
 * Loads a path into the crop screen's video view, gives it focus, and titles the media controller
 * with the file name taken from that path.
 */
package app.editor.task;

import com.brivadex.video.downloader.tt.ui.editor_video.CropActivity;

public final class CropVideoRunnable implements Runnable {
    public final CropActivity activity;
    public final String path;

    public final void run() {
        activity.mVideoView.setVideoPath(path);
        activity.mVideoView.requestFocus();
        try {
            // The title is the text after the last slash, e.g. "/a/b/clip.mp4" gives "clip.mp4";
            // any failure is only logged and leaves the player setup in place.
            String[] split = path.split("/");
            activity.mMediaController.setTitle(split[split.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CropVideoRunnable(CropActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }
}
