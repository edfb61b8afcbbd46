/*
 * Dialog for one saved video that shows the video's title, description and cover image from a
 * VideoModel and hides the size and time rows. Taps on its delete, open-author and share buttons
 * become calls on an ActionListener. The model and listener arrive through initArg, which must run
 * before initUi reads them. The view fields are filled by ActionDialog_ViewBinding, whose
 * listeners route every button tap to clickBt.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.model.db.VideoModel;

import app.ui.base.BaseDialog;

import common.helper.EditorHelper;

@Keep
public class ActionDialog extends BaseDialog {
    /**
     * May be null; every callback path checks it before calling.
     */
    private ActionListener listener;

    @BindView(R.id.bt_open_author)
    public TextView bt_open_author;

    @BindView(R.id.item_description)
    public TextView item_description;

    @BindView(R.id.item_size)
    public View item_size;

    @BindView(R.id.item_time)
    public View item_time;

    @BindView(R.id.item_title)
    public TextView item_title;

    @BindView(R.id.item_view)
    public ImageView item_view;

    private VideoModel model;

    /**
     * The model and listener are handed to the base class in the same order that initArg reads
     * them back.
     */
    public ActionDialog(Context activity, VideoModel model, ActionListener actionListener) {
        super(activity, model, actionListener);
    }

    public interface ActionListener {
        void onDelete();

        void onOpenAuthor();

        void onShare();
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_action;
    }

    @Override
    public void initArg(Context activity, Object... args) {
        // args[0] must be a VideoModel and args[1] an ActionListener or null; a value of the wrong
        // type throws ClassCastException.
        this.model = (VideoModel) args[0];
        this.listener = (ActionListener) args[1];
    }

    @Override
    public void initUi(View view) {
        // This dialog never shows size or time, while the open-author button is always made
        // visible.
        this.bt_open_author.setVisibility(View.VISIBLE);
        this.item_size.setVisibility(View.GONE);
        this.item_time.setVisibility(View.GONE);
        String title = "";
        // If reading the title fails, the title stays empty instead of aborting the dialog; the
        // description read below has no such guard.
        try {
            title = this.model.realmGet$title();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.item_title.setText(title);
        this.item_description.setText(this.model.realmGet$description());
        EditorHelper.loadImage(this.item_view, this.model.realmGet$cover_link());
    }

    @OnClick
    public void clickBt(View view) {
        switch (view.getId()) {
            case R.id.bt_delete:
                // onDelete runs 200 ms later through the image view's message queue, while
                // cancel() below closes the dialog at once.
                this.item_view.postDelayed(new Runnable() {
                    public void run() {
                        if (ActionDialog.this.listener != null) {
                            ActionDialog.this.listener.onDelete();
                        }
                    }
                }, 200);
                break;
            case R.id.bt_open_author:
                if (this.listener != null) {
                    this.listener.onOpenAuthor();
                }
                // Returns before cancel(), so the dialog stays open after the author is opened.
                return;
            case R.id.bt_share:
                if (this.listener != null) {
                    this.listener.onShare();
                    break;
                }
                break;
            // Any other id leaves the dialog open.
            default:
                return;
        }
        // Reached only for delete and share, whether or not a listener is set.
        cancel();
    }
}
