/*
 * Closes the progress screen's dialog, guarded by a null check and an isShowing check, so running
 * it after the dialog is gone or never created does nothing.
 */
package app.editor.task;

import com.brivadex.video.downloader.tt.ui.editor_video.ProgressBarActivity.ProgressFfmpegCallback;

public final class DismissProgressRunnable implements Runnable {

    public final ProgressFfmpegCallback owner;

    public final void run() {
        if (owner.activity.progressAlertDialog != null && owner.activity.progressAlertDialog.isShowing()) {
            owner.activity.progressAlertDialog.dismiss();
        }
    }

    public DismissProgressRunnable(ProgressFfmpegCallback owner) {
        this.owner = owner;
    }
}
