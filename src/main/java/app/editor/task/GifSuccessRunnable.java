/*
 * Finishes a successful GIF conversion: it registers the output file with the gallery, records its
 * path for sharing, loads it into the preview image with Glide, reveals the action bar, tells
 * EditorHelper the save finished, and closes the progress dialog.
 */
package app.editor.task;

import android.view.View;

import com.brivadex.video.downloader.tt.ui.editor_video.GifActivity.GifFfmpegCallback;

import app.media.download.MediaFileUtils;
import com.bumptech.glide.Glide;
import common.helper.EditorHelper;

import java.util.Objects;

public final class GifSuccessRunnable implements Runnable {

    public final GifFfmpegCallback owner;

    public final void run() {
        Objects.requireNonNull(owner);
        // A gallery failure is logged and ignored, so the share path, preview and action bar are
        // still set.
        try {
            MediaFileUtils.saveToGallery(owner.activity.dest.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.activity.urlShare = owner.activity.dest.getAbsolutePath();
        Glide.with(owner.activity).load(owner.activity.urlShare).into(owner.activity.iv_gif_show);
        owner.activity.rl_action.setVisibility(View.VISIBLE);
        EditorHelper.onSaveFinished();
        if (owner.activity.progressAlertDialog != null && owner.activity.progressAlertDialog.isShowing()) {
            owner.activity.progressAlertDialog.dismiss();
        }
    }

    public GifSuccessRunnable(GifFfmpegCallback owner) {
        this.owner = owner;
    }
}
