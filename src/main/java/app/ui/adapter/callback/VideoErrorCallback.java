/*
 * Runs when a Realm transaction fails. It logs the error under the same tag the video delete path
 * uses and calls the holder's click listener with null, so the listener hears about failure the
 * same way it hears about success.
 */
package app.ui.adapter.callback;

import android.util.Log;

import com.brivadex.video.downloader.tt.ui.adapter.holder.VideoViewHolder;

import app.ui.base.BaseViewHolder;

import io.realm.Realm;

import java.util.Objects;

public final class VideoErrorCallback implements Realm.Transaction.OnError {
    public final VideoViewHolder holder;

    @Override
    public final void onError(Throwable error) {
        BaseViewHolder baseViewHolder = this.holder;
        Objects.requireNonNull(baseViewHolder);
        // If getMessage returns null, string concatenation prints it as "null".
        Log.d("VIDEO_MODEL_UELS", "ERROR_REALM VideoRecyclerAdapter error " + error.getMessage());
        if (baseViewHolder.mClickListener != null) {
            Log.d("VIDEO_MODEL_UELS", "Call  mClickListener");
            baseViewHolder.mClickListener.onItemClick(null);
        }
    }

    public VideoErrorCallback(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }
}
