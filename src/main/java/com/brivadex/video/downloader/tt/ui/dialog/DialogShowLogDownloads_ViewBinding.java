/*
 * Binds DialogShowLogDownloads to its layout. It fills the checkbox and log text fields, and gives
 * the clear button a debounced listener that erases the stored log and shows a toast.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

import app.media.download.AppPrefs;

import common.helper.EditorHelper;

public class DialogShowLogDownloads_ViewBinding implements Unbinder {
    public View clearView;

    public DialogShowLogDownloads_ViewBinding(DialogShowLogDownloads target, View source) {
        target.cb = Utils.castView(Utils.findRequiredView(source, R.id.cb, "field 'cb'"), R.id.cb, "field 'cb'", CheckBox.class);
        target.item_view_close = Utils.castView(Utils.findRequiredView(source, R.id.item_view_close, "field 'item_view_close'"), R.id.item_view_close, "field 'item_view_close'", TextView.class);
        // The clear button is looked up only to attach the listener; the dialog has no field for
        // it.
        View view = Utils.findRequiredView(source, R.id.tv_clear, "method 'clickBt'");
        this.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The id check always holds, as this listener is attached only to the clear
                // button.
                if (view.getId() == R.id.tv_clear) {
                    // Logging is switched on briefly so the stored log can be cleared, then the previous state is restored.
                    boolean wasEnabled = AppPrefs.INSTANCE.isLogAnalyticsEnabled();
                    AppPrefs.INSTANCE.setLogAnalyticsEnabled(true);
                    AppPrefs appPrefs = AppPrefs.INSTANCE;
                    if (appPrefs.isLogAnalyticsEnabled()) {
                        // commit writes synchronously, so the log is already empty before the
                        // previous setting is restored and the toast appears.
                        appPrefs.editor.putString("KEY_LOG_ANAL", "").commit();
                    }
                    // Restores the value read before the temporary switch-on, so clearing does not
                    // change whether logging is enabled.
                    AppPrefs.INSTANCE.setLogAnalyticsEnabled(wasEnabled);
                    EditorHelper.showToast(target.context, "Clear All");
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
