/*
 * Binds FaqDialog to its layout. It checks that the close view exists and is an ImageView, gives
 * it a debounced listener that dismisses the dialog, and stores the row container on the dialog.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class FaqDialog_ViewBinding implements Unbinder {
    public View closeView;

    public FaqDialog_ViewBinding(final FaqDialog target, View source) {
        View view = Utils.findRequiredView(source, R.id.item_view_close, "field 'item_view_close' and method 'clickBt'");
        // The cast result is discarded: it only checks the view type, since the dialog keeps no
        // field for it.
        Utils.castView(view, R.id.item_view_close, "field 'item_view_close'", ImageView.class);
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (view.getId() == R.id.item_view_close) {
                    // Uses dismiss because the dialog's cancel does nothing.
                    target.dismiss();
                }
            }
        });
        target.ll_view_container = Utils.castView(Utils.findRequiredView(source, R.id.ll_view_container, "field 'll_view_container'"), R.id.ll_view_container, "field 'll_view_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
