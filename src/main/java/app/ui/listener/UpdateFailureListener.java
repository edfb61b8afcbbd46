/*
 * Failure listener for the update-check task. It requires the stored activity to be non-null,
 * throwing NullPointerException otherwise, then logs the exception message under the APP_UPDATE
 * tag.
 */
package app.ui.listener;

import android.util.Log;

import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class UpdateFailureListener implements OnFailureListener {
    public final MainActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        Log.d("APP_UPDATE", "Checking for updates  addOnFailureListener " + exc.getMessage());
    }

    public UpdateFailureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
