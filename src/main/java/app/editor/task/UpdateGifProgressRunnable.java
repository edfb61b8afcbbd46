package app.editor.task;

import com.brivadex.video.downloader.tt.ui.editor_video.GifActivity.GifFfmpegCallback;

/**
 * Forwards one progress value to the GIF progress dialog, unchanged.
 */
public final class UpdateGifProgressRunnable implements Runnable {

    public final GifFfmpegCallback owner;
    public final int progress;

    public final void run() {
        GifFfmpegCallback operationModel = owner;
        int i = progress;
        // Drops the update when the dialog is absent or hidden, so ticks that arrive after
        // dismissal do nothing.
        if (operationModel.activity.progressAlertDialog != null && operationModel.activity.progressAlertDialog.isShowing()) {
            operationModel.activity.progressAlertDialog.updateProgress(i);
        }
    }

    public UpdateGifProgressRunnable(GifFfmpegCallback operationModel, int i) {
        this.owner = operationModel;
        this.progress = i;
    }
}
