/*
 * Forwards a progress value to the progress screen's dialog; the null and isShowing guard drops
 * values that arrive before the dialog exists or after it has been dismissed.
 */
package app.editor.task;

import com.brivadex.video.downloader.tt.ui.editor_video.ProgressBarActivity.ProgressFfmpegCallback;

public final class UpdateProgressRunnable implements Runnable {

    public final ProgressFfmpegCallback owner;
    public final int progress;

    public final void run() {
        if (owner.activity.progressAlertDialog != null && owner.activity.progressAlertDialog.isShowing()) {
            owner.activity.progressAlertDialog.updateProgress(progress);
        }
    }

    public UpdateProgressRunnable(ProgressFfmpegCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }
}
