/*
 * Dialog that asks for a file name after an edit. The save button passes the trimmed name to a
 * SaveListener, the delete button reports cancel, and both then close the dialog. dismiss is
 * overridden to hide the soft keyboard before the dialog goes.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.video.downloader.tt.R;

import app.ui.base.BaseDialog;

import java.util.Date;

public class DialogSaveFileAfterEdit extends BaseDialog {
    @BindView(R.id.et_name_fole)
    public EditText et_name_fole;
    /**
     * Set in initArg and may be null; if it is, the buttons only close the dialog.
     */
    public SaveListener listener;

    public interface SaveListener {
        void onSave(String name);

        void cancel();
    }

    public DialogSaveFileAfterEdit(Context activity, SaveListener saveListener) {
        super(activity, saveListener);
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_save_edir_file;
    }

    @Override
    public void initArg(Context activity, Object... args) {
        // args[0] must be a SaveListener or null.
        this.listener = (SaveListener) args[0];
    }

    @Override
    public void initUi(View view) {
    }

    @OnClick
    public void clickBt(View view) {
        // Ids other than the two cases also fall through to cancel() below.
        switch (view.getId()) {
            case R.id.bt_delete:
                if (this.listener != null) {
                    this.listener.cancel();
                    break;
                }
                break;
            case R.id.bt_save:
                if (this.listener != null) {
                    String text = this.et_name_fole.getText().toString().trim();
                    if (text.isEmpty()) {
                        // A blank or whitespace-only entry becomes the fixed prefix followed by
                        // the current time in milliseconds, a run of digits such as sssTwitter_
                        // plus 13 digits.
                        text = "sssTwitter_" + new Date().getTime();
                    }
                    this.listener.onSave(text);
                    break;
                }
                break;
        }
        cancel();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden using the name field's window token before the base dismiss, so
        // it does not stay up once the dialog closes.
        InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.et_name_fole.getWindowToken(), 0);
        super.dismiss();
    }
}
