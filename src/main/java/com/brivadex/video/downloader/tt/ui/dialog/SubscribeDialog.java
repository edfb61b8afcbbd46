package com.brivadex.video.downloader.tt.ui.dialog;

import app.ui.base.BaseDialog;

public class SubscribeDialog
        extends BaseDialog {

    protected SubscribeDialog() {
        // Both constructor arguments passed to BaseDialog are null.
        super(null, null);
    }
}
