/*
 * Dialog showing the stored download log. initUi sets the checkbox from the log-enabled preference
 * and hands its toggles to a shared listener. It then shows the saved log text from preferences,
 * or an empty string when none is stored.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.brivadex.video.downloader.tt.R;

import app.media.download.AppPrefs;
import app.ui.base.BaseDialog;
import app.trend.dialog.LogToggleListener;

public class DialogShowLogDownloads extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.cb)
    public CheckBox cb;

    @BindView(R.id.item_view_close)
    public TextView item_view_close;

    public DialogShowLogDownloads(Context context) {
        super(context);
    }

    @Override
    public void initArg(Context context, Object... objArr) {
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_log_app;
    }

    @Override
    public void initUi(View view) {
        this.cb.setChecked(AppPrefs.INSTANCE.isLogAnalyticsEnabled());
        // The single shared LogToggleListener instance receives every change of this box.
        this.cb.setOnCheckedChangeListener(LogToggleListener.INSTANCE);
        this.item_view_close.setText(AppPrefs.INSTANCE.preferences.getString("KEY_LOG_ANAL", ""));
    }
}
