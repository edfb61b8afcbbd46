/*
 * Runs when a Realm transaction fails. It logs the error message and, like the audio success
 * callback, calls the holder's click listener with null, so the listener is notified on both
 * outcomes.
 */
package app.ui.adapter.callback;

import android.util.Log;

import com.brivadex.video.downloader.tt.ui.adapter.holder.AudioViewHolder;

import app.ui.base.BaseViewHolder;

import io.realm.Realm;

import java.util.Objects;

public final class AudioErrorCallback implements Realm.Transaction.OnError {
    public final AudioViewHolder holder;

    @Override
    public final void onError(Throwable error) {
        BaseViewHolder baseViewHolder = this.holder;
        // A null holder throws NullPointerException here, before anything is logged.
        Objects.requireNonNull(baseViewHolder);
        Log.d("ERROR_REALM", "AudioRecyclerAdapter error " + error.getMessage());
        if (baseViewHolder.mClickListener != null) {
            Log.d("VIDEO_MODEL_UELS", "Call  mClickListener");
            baseViewHolder.mClickListener.onItemClick(null);
        }
    }

    public AudioErrorCallback(AudioViewHolder audioViewHolder) {
        this.holder = audioViewHolder;
    }
}
