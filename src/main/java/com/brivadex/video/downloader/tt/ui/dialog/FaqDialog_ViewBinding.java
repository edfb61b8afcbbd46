package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.brivadex.video.downloader.tt.R;

public class FaqDialog_ViewBinding implements Unbinder {
    public View closeView;

    public FaqDialog_ViewBinding(final FaqDialog target, View source) {
        // The close view is checked to be an ImageView but is not stored on the dialog.
        View view = c_2.b(source, R.id.item_view_close, "field 'item_view_close' and method 'clickBt'");
        c_2.a(view, R.id.item_view_close, "field 'item_view_close'", ImageView.class);
        this.closeView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                if (view.getId() == R.id.item_view_close) {
                    // Calls dismiss() because FaqDialog's cancel() does nothing.
                    target.dismiss();
                }
            }
        });
        target.ll_view_container = c_2.a(c_2.b(source, R.id.ll_view_container, "field 'll_view_container'"), R.id.ll_view_container, "field 'll_view_container'", LinearLayout.class);
    }
}
