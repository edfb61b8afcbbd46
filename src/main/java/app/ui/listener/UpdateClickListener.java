/*
 * Click handler that calls completeUpdate on the Play Core AppUpdateManager. This installs an
 * update already downloaded through the flexible flow and restarts the app.
 */
package app.ui.listener;

import android.view.View;

import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class UpdateClickListener implements View.OnClickListener {
    public final AppUpdateManager updateManager;

    @Override
    public final void onClick(View view) {
        AppUpdateManager manager = this.updateManager;
        int requestCode = MainActivity.IN_APP_UPDATE_REQUEST_CODE;
        manager.completeUpdate();
    }

    public UpdateClickListener(AppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }
}
