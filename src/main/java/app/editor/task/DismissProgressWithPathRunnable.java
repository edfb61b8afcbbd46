/*
 * Dismisses the progress screen's dialog under the same null and isShowing checks as
 * DismissProgressRunnable, and keeps the path it was built with in a public field.
 */
package app.editor.task;

import com.brivadex.video.downloader.tt.ui.editor_video.ProgressBarActivity.ProgressFfmpegCallback;

public final class DismissProgressWithPathRunnable implements Runnable {

    public final ProgressFfmpegCallback owner;

    public final String path;

    public final void run() {
        if (owner.activity.progressAlertDialog != null && owner.activity.progressAlertDialog.isShowing()) {
            owner.activity.progressAlertDialog.dismiss();
        }
    }

    public DismissProgressWithPathRunnable(ProgressFfmpegCallback owner, String path) {
        this.owner = owner;
        this.path = path;
    }
}
