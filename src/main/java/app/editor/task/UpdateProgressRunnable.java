package app.editor.task;

import com.brivadex.video.downloader.tt.ui.editor_video.ProgressBarActivity.ProgressFfmpegCallback;

/**
 * Forwards one progress value to the progress dialog, unchanged.
 */
public final class UpdateProgressRunnable implements Runnable {

    public final ProgressFfmpegCallback owner;
    public final int progress;

    public final void run() {
        ProgressFfmpegCallback operationModel = owner;
        int i = progress;
        // Drops the update when the dialog is absent or hidden, so late ticks after dismissal do
        // nothing.
        if (operationModel.activity.progressAlertDialog != null && operationModel.activity.progressAlertDialog.isShowing()) {
            operationModel.activity.progressAlertDialog.updateProgress(i);
        }
    }

    public UpdateProgressRunnable(ProgressFfmpegCallback operationModel, int i) {
        this.owner = operationModel;
        this.progress = i;
    }
}
