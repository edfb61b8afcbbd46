/*
 * Wires the tv_thank view of SubscribeDialog's layout to its onClick, which dismisses the dialog,
 * through a debounced listener. The view is kept only in thankView; no dialog field is assigned,
 * and unbind leaves everything in place.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class SubscribeDialog_ViewBinding
        implements Unbinder {

    public SubscribeDialog_ViewBinding(final SubscribeDialog dialog, View view) {
        View view2 = Utils.findRequiredView(view, R.id.tv_thank, "method 'onClick'");
        thankView = (View) view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onClick(v);
            }
        });

    }


    public View thankView;

    @Override
    public void unbind() {
    }
}
