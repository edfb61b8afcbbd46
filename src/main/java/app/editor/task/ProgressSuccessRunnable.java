/*
 * Completes a successful edit on the progress screen: it saves the output path to the gallery,
 * closes the dialog, tells EditorHelper, resizes the video area, records the path for sharing,
 * shows the actions and restarts playback.
 */
package app.editor.task;

import android.view.View;

import com.brivadex.video.downloader.tt.ui.editor_video.ProgressBarActivity.ProgressFfmpegCallback;

import app.media.download.MediaFileUtils;
import common.helper.EditorHelper;

public final class ProgressSuccessRunnable implements Runnable {
    public final ProgressFfmpegCallback owner;

    public final void run() {
        owner.activity.uri.getPath();
        // This call is not wrapped in a try, so an exception here skips the dismissal and every
        // step after it.
        MediaFileUtils.saveToGallery(owner.activity.path);
        if (owner.activity.progressAlertDialog != null && owner.activity.progressAlertDialog.isShowing()) {
            owner.activity.progressAlertDialog.dismiss();
        }
        EditorHelper.onSaveFinished();
        owner.activity.setVideoAreaSize();
        owner.activity.urlShare = owner.activity.path;
        owner.activity.rl_action.setVisibility(View.VISIBLE);
        owner.activity.mVideoView.start();
    }

    public ProgressSuccessRunnable(ProgressFfmpegCallback owner) {
        this.owner = owner;
    }
}
