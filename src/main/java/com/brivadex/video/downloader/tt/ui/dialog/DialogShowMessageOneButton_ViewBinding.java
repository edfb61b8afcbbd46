package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.brivadex.video.downloader.tt.R;

public class DialogShowMessageOneButton_ViewBinding implements Unbinder {
    public View understandView;

    public DialogShowMessageOneButton_ViewBinding(DialogShowMessageOneButton target, View source) {
        target.tv_title_message = c_2.a(c_2.b(source, R.id.tv_title_message, "field 'tv_title_message'"), R.id.tv_title_message, "field 'tv_title_message'", TextView.class);
        target.tv_body_message = c_2.a(c_2.b(source, R.id.tv_body_message, "field 'tv_body_message'"), R.id.tv_body_message, "field 'tv_body_message'", TextView.class);
        // tv_understand is both a typed field and the click target.
        View view = c_2.b(source, R.id.tv_understand, "field 'tv_understand' and method 'understandClick'");
        target.tv_understand = c_2.a(view, R.id.tv_understand, "field 'tv_understand'", TextView.class);
        this.understandView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                DialogShowMessageOneButton dialog = target;
                // The listener is read at click time, so a null listener still lets the button
                // close the dialog.
                DialogShowMessageOneButton.UnderstandListener listener = dialog.listener;
                if (listener != null) {
                    listener.onUnderstand();
                }
                // Uses dismiss() rather than cancel(), so cancel handlers are not run.
                dialog.dismiss();
            }
        });
    }
}
