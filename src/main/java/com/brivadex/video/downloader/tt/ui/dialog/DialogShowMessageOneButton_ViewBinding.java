/*
 * Binds DialogShowMessageOneButton to its layout. It fills the title, body and button fields, and
 * gives the button a debounced listener that calls the dialog's UnderstandListener if one is set,
 * then dismisses the dialog.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class DialogShowMessageOneButton_ViewBinding implements Unbinder {
    public View understandView;

    public DialogShowMessageOneButton_ViewBinding(DialogShowMessageOneButton target, View source) {
        target.tv_title_message = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_message, "field 'tv_title_message'"), R.id.tv_title_message, "field 'tv_title_message'", TextView.class);
        target.tv_body_message = Utils.castView(Utils.findRequiredView(source, R.id.tv_body_message, "field 'tv_body_message'"), R.id.tv_body_message, "field 'tv_body_message'", TextView.class);
        // The button is both a field and the click source, so it is fetched once and then cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.tv_understand, "field 'tv_understand' and method 'understandClick'");
        target.tv_understand = Utils.castView(view, R.id.tv_understand, "field 'tv_understand'", TextView.class);
        this.understandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                DialogShowMessageOneButton dialog = target;
                // Read at tap time, so a listener assigned to the dialog after binding is still
                // used.
                DialogShowMessageOneButton.UnderstandListener listener = dialog.listener;
                if (listener != null) {
                    listener.onUnderstand();
                }
                // Dismisses whether or not a listener was set.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
