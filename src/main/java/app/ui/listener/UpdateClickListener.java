package app.ui.listener;

import android.view.View;

import com.brivadex.video.downloader.tt.ui.activity.MainActivity;

public final class UpdateClickListener implements View.OnClickListener {
    public final d.e.b.d.a.a.b_2 updateManager;

    @Override
    public final void onClick(View view) {
        d.e.b.d.a.a.b_2 manager = this.updateManager;
        int requestCode = MainActivity.IN_APP_UPDATE_REQUEST_CODE;
        manager.a();
    }

    public UpdateClickListener(d.e.b.d.a.a.b_2 updateManager) {
        this.updateManager = updateManager;
    }
}
