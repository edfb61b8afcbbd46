/*
 * Reports a failed GIF conversion: it closes the progress dialog if it is showing, then opens a
 * fixed one-button message whose acknowledgement sends the activity back through
 * BackPressedDialogListener.
 */
package app.editor.task;

import com.brivadex.video.downloader.tt.ui.dialog.DialogShowMessageOneButton;
import com.brivadex.video.downloader.tt.ui.editor_video.GifActivity.GifFfmpegCallback;

public final class ShowBadResultRunnable implements Runnable {

    public final GifFfmpegCallback owner;
    public final int resultCode;
    public final String message;

    public final void run() {
        if (owner.activity.progressAlertDialog != null && owner.activity.progressAlertDialog.isShowing()) {
            owner.activity.progressAlertDialog.dismiss();
        }
        // Storing the new dialog in showMessageOneButton replaces any earlier one the activity
        // held.
        owner.activity.showMessageOneButton = new DialogShowMessageOneButton(owner.activity, "Bad process", "Bad converted process \nTry later", "Ok", new BackPressedDialogListener(owner));
        owner.activity.showMessageOneButton.show();
    }

    public ShowBadResultRunnable(GifFfmpegCallback owner, int resultCode, String message) {
        this.owner = owner;
        this.resultCode = resultCode;
        this.message = message;
    }
}
