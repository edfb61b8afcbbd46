/*
 * Dialog that points to another app described by a NewAppModel. It shows that model's text and
 * icon, and its two buttons either open the model's link in a viewing activity or end the process.
 * dismiss and cancel are overridden to do nothing, so calls to them leave the dialog on screen.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.model.trend.NewAppModel;

import app.ui.base.BaseDialog;

import common.helper.EditorHelper;

@Keep
public class NewAppDialog extends BaseDialog {
    @BindView(R.id.item_title)
    public TextView item_title;

    @BindView(R.id.item_view)
    public ImageView item_view;

    private NewAppModel new_app;

    public NewAppDialog(Context activity, NewAppModel new_app) {
        super(activity, new_app);
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_new_app;
    }

    @Override
    public void initArg(Context activity, Object... args) {
        // args[0] must be the NewAppModel passed to the constructor.
        this.new_app = (NewAppModel) args[0];
    }

    @Override
    public void initUi(View view) {
        this.item_title.setText(this.new_app.new_app_text);
        EditorHelper.loadImage(this.item_view, this.new_app.new_app_icon);
    }

    @OnClick
    public void clickBt(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Terminates the whole process rather than just closing the dialog.
                System.exit(0);
                break;
            case R.id.bt_open_app:
                String link = this.new_app.new_app_link;
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "http://" + link;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // startActivity throws ActivityNotFoundException when no activity can handle the
                // link.
                this.context.startActivity(intent);
                break;
        }
    }

    /**
     * Empty, so dismiss calls leave the dialog showing.
     */
    @Override
    public void dismiss() {
    }

    @Override
    public void cancel() {
    }
}
