/*
 * Lets the one-button message dialog close the GIF screen: when the user acknowledges it,
 * onUnderstand calls onBackPressed on the activity reached through the owning callback.
 */
package app.editor.task;

import com.brivadex.video.downloader.tt.ui.dialog.DialogShowMessageOneButton;
import com.brivadex.video.downloader.tt.ui.editor_video.GifActivity.GifFfmpegCallback;

public class BackPressedDialogListener implements DialogShowMessageOneButton.UnderstandListener {

    public final GifFfmpegCallback owner;

    public BackPressedDialogListener(GifFfmpegCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onUnderstand() {
        owner.activity.onBackPressed();
    }
}
