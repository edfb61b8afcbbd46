/*
 * Pushes one progress value into the GIF screen's progress dialog, skipping it when the dialog is
 * null or no longer showing, so values arriving after dismissal are dropped.
 */
package app.editor.task;

import com.brivadex.video.downloader.tt.ui.editor_video.GifActivity.GifFfmpegCallback;

public final class UpdateGifProgressRunnable implements Runnable {

    public final GifFfmpegCallback owner;
    public final int progress;

    public final void run() {
        if (owner.activity.progressAlertDialog != null && owner.activity.progressAlertDialog.isShowing()) {
            owner.activity.progressAlertDialog.updateProgress(progress);
        }
    }

    public UpdateGifProgressRunnable(GifFfmpegCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }
}
