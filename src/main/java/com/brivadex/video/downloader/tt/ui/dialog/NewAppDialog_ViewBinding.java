/*
 * Binds NewAppDialog to its layout. It fills the icon and title fields and routes taps on the
 * cancel and open-app buttons to the dialog's clickBt through debounced listeners. Neither button
 * has a field on the dialog; both are kept here only as click sources.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class NewAppDialog_ViewBinding implements Unbinder {
    public View cancelView;
    public View openAppView;

    public NewAppDialog_ViewBinding(NewAppDialog target, View source) {
        target.item_view = Utils.castView(Utils.findRequiredView(source, R.id.item_view, "field 'item_view'"), R.id.item_view, "field 'item_view'", ImageView.class);
        target.item_title = Utils.castView(Utils.findRequiredView(source, R.id.item_title, "field 'item_title'"), R.id.item_title, "field 'item_title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'clickBt'");
        this.cancelView = view;
        // Debounced, so a rapid double tap on cancel reaches clickBt once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBt(view);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.bt_open_app, "method 'clickBt'");
        this.openAppView = view2;
        // Open-app uses the same handler; clickBt tells the two buttons apart by id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBt(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
