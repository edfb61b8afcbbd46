package com.brivadex.video.downloader.tt.ui.dialog;

import android.content.Context;
import android.view.View;

import com.brivadex.video.downloader.tt.R;

import app.ui.base.BaseDialog;

public class SubscribeDialog
        extends BaseDialog {

    protected SubscribeDialog() {
        // Both constructor arguments passed to BaseDialog are null.
        super(null, null);
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_subscribe;
    }

    /**
     * The layout's one view, tv_thank, is wired by SubscribeDialog_ViewBinding.
     */
    @Override
    public void initUi(View view) {
    }

    @Override
    public void initArg(Context context, Object... args) {
    }

    /**
     * Tapping tv_thank closes the dialog.
     */
    public void onClick(View view) {
        dismiss();
    }
}
