package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.brivadex.video.downloader.tt.R;

public class SubscribeDialog_ViewBinding
        implements Unbinder {

    public SubscribeDialog_ViewBinding(final SubscribeDialog dialog, View view) {
        View view2 = c_2.b(view, R.id.tv_thank, "method 'onClick'");
        thankView = (View) view2;
        view2.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // Any click on tv_thank throws a NullPointerException, as throw null always does
                // in Java.
                throw null;
            }
        });

    }


    public View thankView;
}
