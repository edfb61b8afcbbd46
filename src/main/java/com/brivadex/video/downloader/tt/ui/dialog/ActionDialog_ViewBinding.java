/*
 * Binds an ActionDialog to its layout. It fills the dialog's image, title, description, author
 * button, size view and time view by id. It also hooks the open-author, delete and share buttons
 * to the dialog's clickBt through debounced listeners. The three clickable views are held here so
 * unbind can remove their listeners after clearing the dialog's fields, and unbind may be called
 * only once.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class ActionDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind finds it null and throws.
     */
    private ActionDialog target;

    public View openAuthorView;
    public View deleteView;
    public View shareView;

    public ActionDialog_ViewBinding(ActionDialog target, View source) {
        this.target = target;
        target.item_view = Utils.castView(Utils.findRequiredView(source, R.id.item_view, "field 'item_view'"), R.id.item_view, "field 'item_view'", ImageView.class);
        target.item_title = Utils.castView(Utils.findRequiredView(source, R.id.item_title, "field 'item_title'"), R.id.item_title, "field 'item_title'", TextView.class);
        target.item_description = Utils.castView(Utils.findRequiredView(source, R.id.item_description, "field 'item_description'"), R.id.item_description, "field 'item_description'", TextView.class);
        // bt_open_author is both a bound field and a click source, so it is fetched once and used
        // for both.
        View view = Utils.findRequiredView(source, R.id.bt_open_author, "field 'bt_open_author' and method 'clickBt'");
        target.bt_open_author = Utils.castView(view, R.id.bt_open_author, "field 'bt_open_author'", TextView.class);
        this.openAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBt(view);
            }
        });
        // Stored as plain Views, since the dialog only changes their visibility.
        target.item_size = Utils.findRequiredView(source, R.id.item_size, "field 'item_size'");
        target.item_time = Utils.findRequiredView(source, R.id.item_time, "field 'item_time'");
        // The delete and share buttons have no field on the dialog; only their click handling is
        // bound.
        View view2 = Utils.findRequiredView(source, R.id.bt_delete, "method 'clickBt'");
        this.deleteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBt(view);
            }
        });
        View viewShare = Utils.findRequiredView(source, R.id.bt_share, "method 'clickBt'");
        this.shareView = viewShare;
        // All three buttons share clickBt, which dispatches on the view id.
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBt(view);
            }
        });
    }

    @Override
    public void unbind() {
        ActionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail at once instead of touching
        // fields that are already null.
        this.target = null;

        target.item_view = null;
        target.item_title = null;
        target.item_description = null;
        target.bt_open_author = null;
        target.item_size = null;
        target.item_time = null;

        // Listeners are detached through the saved views, because the dialog's field for the
        // author button is already null.
        openAuthorView.setOnClickListener(null);
        openAuthorView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
