/*
 * Closes the GIF screen's progress dialog, but only when the field is set and the dialog is still
 * showing, so a late or repeated run does nothing.
 */
package app.editor.task;

import com.brivadex.video.downloader.tt.ui.editor_video.GifActivity.GifFfmpegCallback;

public final class DismissGifProgressRunnable implements Runnable {

    public final GifFfmpegCallback owner;

    public final void run() {
        if (owner.activity.progressAlertDialog != null && owner.activity.progressAlertDialog.isShowing()) {
            owner.activity.progressAlertDialog.dismiss();
        }
    }

    public DismissGifProgressRunnable(GifFfmpegCallback owner) {
        this.owner = owner;
    }
}
