/*
 * Runs after a Realm transaction succeeds. It deletes the audio file at the stored path if it
 * exists, then calls the holder's click listener with null so the listener can react. Any
 * exception from deleting or notifying is caught and printed.
 */
package app.ui.adapter.callback;

import android.util.Log;

import com.brivadex.video.downloader.tt.ui.adapter.holder.AudioViewHolder;

import app.ui.base.BaseViewHolder;

import io.realm.Realm;

import java.io.File;
import java.util.Objects;

public final class AudioDeleteCallback implements Realm.Transaction.OnSuccess {
    public final AudioViewHolder holder;
    public final String filePath;

    @Override
    public final void onSuccess() {
        BaseViewHolder baseViewHolder = this.holder;
        String path = this.filePath;
        Objects.requireNonNull(baseViewHolder);
        try {
            File file = new File(path);
            if (file.exists()) {
                // The listener below is called whether or not delete returns true.
                file.delete();
            }
            if (baseViewHolder.mClickListener != null) {
                Log.d("VIDEO_MODEL_UELS", "Call  mClickListener");
                // The null argument carries no item; the call only signals that the operation
                // finished.
                baseViewHolder.mClickListener.onItemClick(null);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public AudioDeleteCallback(AudioViewHolder audioViewHolder, String filePath) {
        this.holder = audioViewHolder;
        this.filePath = filePath;
    }
}
