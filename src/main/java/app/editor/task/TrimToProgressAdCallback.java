/*
 * Runs once an ad finishes and hands the trim job to the progress screen: duration, command and
 * destination path go into extras, the source uri becomes the intent data, then
 * ProgressBarActivity starts.
 */
package app.editor.task;

import android.content.Intent;

import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.ui.editor_video.ProgressBarActivity;
import com.brivadex.video.downloader.tt.ui.editor_video.TrimActivity;
import com.brivadex.video.downloader.tt.ui.editor_video.TrimActivity.TrimFfmpegCallback;

import java.util.Objects;

public final class TrimToProgressAdCallback implements Ads.AdCallback {

    public final TrimFfmpegCallback owner;

    @Override
    public final void onComplete() {
        Objects.requireNonNull(owner);
        Intent intent = new Intent(owner.activity, ProgressBarActivity.class);
        intent.putExtra(TrimActivity.DURATION_EX, owner.activity.duration);
        intent.putExtra(TrimActivity.COMMAND_EX, owner.activity.command);
        intent.putExtra(TrimActivity.DESTINATION_EX, owner.activity.dest.getAbsolutePath());
        intent.setData(owner.activity.uri);
        owner.activity.startActivity(intent);
        // Finishing after startActivity drops the trim screen, so going back from the progress
        // screen does not return to it.
        owner.activity.finish();
    }

    public TrimToProgressAdCallback(TrimFfmpegCallback owner) {
        this.owner = owner;
    }
}
