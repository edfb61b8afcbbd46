/*
 * Message dialog with a title, a body and one confirming button, all passed in as strings along
 * with an UnderstandListener. initUi hides the title or body view when its text is null or empty.
 * It only replaces the button label when a text is given, otherwise the layout's own label stays.
 * The button's tap is handled by the matching binding, which calls the listener and then dismisses
 * the dialog.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.brivadex.video.downloader.tt.R;

import app.ui.base.BaseDialog;

public class DialogShowMessageOneButton extends BaseDialog {
    public String body = "";

    @BindView(R.id.tv_body_message)
    public TextView tv_body_message;

    @BindView(R.id.tv_title_message)
    public TextView tv_title_message;

    @BindView(R.id.tv_understand)
    public TextView tv_understand;
    public UnderstandListener listener;
    public String title = "";
    public String understandText = "";

    public interface UnderstandListener {
        void onUnderstand();
    }

    /**
     * Arguments go to the base class in the order initArg casts them back: title, body, button
     * text, listener.
     */
    public DialogShowMessageOneButton(Context activity, String title, String body, String understandText, UnderstandListener listener) {
        super(activity, title, body, understandText, listener);
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_show_message_one_bt;
    }

    @Override
    public void initArg(Context activity, Object... args) {
        this.title = (String) args[0];
        this.body = (String) args[1];
        this.understandText = (String) args[2];
        this.listener = (UnderstandListener) args[3];
    }

    @Override
    public void initUi(View view) {
        Window window = getWindow();
        // A transparent window background lets only the layout's own drawing show around the
        // content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (this.title == null || this.title.isEmpty()) {
            this.tv_title_message.setVisibility(View.GONE);
        } else {
            this.tv_title_message.setText(this.title);
        }
        if (this.body == null || this.body.isEmpty()) {
            this.tv_body_message.setVisibility(View.GONE);
        } else {
            this.tv_body_message.setText(this.body);
        }
        // A null or empty label keeps whatever text the layout defines for the button.
        if (!(this.understandText == null || this.understandText.isEmpty())) {
            this.tv_understand.setText(this.understandText);
        }
    }
}
