/*
 * Runs after a Realm transaction succeeds. It removes the video file at the stored path when
 * present, logs the removal and calls the holder's click listener with null. Unlike the audio
 * version it catches nothing, so an exception from the file or the listener propagates out of
 * onSuccess.
 */
package app.ui.adapter.callback;

import android.util.Log;

import com.brivadex.video.downloader.tt.ui.adapter.holder.VideoViewHolder;

import app.ui.base.BaseViewHolder;

import io.realm.Realm;

import java.io.File;
import java.util.Objects;

public final class VideoDeleteCallback implements Realm.Transaction.OnSuccess {
    public final VideoViewHolder holder;
    public final String filePath;

    @Override
    public final void onSuccess() {
        BaseViewHolder baseViewHolder = this.holder;
        String path = this.filePath;
        Objects.requireNonNull(baseViewHolder);
        File file = new File(path);
        if (file.exists()) {
            // The log below is written whether or not delete returned true.
            file.delete();
        }
        Log.d("VIDEO_MODEL_UELS", "Video  is deleted");
        if (baseViewHolder.mClickListener != null) {
            Log.d("VIDEO_MODEL_UELS", "Call  mClickListener");
            baseViewHolder.mClickListener.onItemClick(null);
        }
    }

    public VideoDeleteCallback(VideoViewHolder videoViewHolder, String filePath) {
        this.holder = videoViewHolder;
        this.filePath = filePath;
    }
}
