/*
 * Binds DialogSaveFileAfterEdit to its layout. It stores the name field on the dialog and routes
 * taps on the save and delete buttons to the dialog's clickBt through debounced listeners. Both
 * buttons are held here so unbind can detach them once the dialog's field is cleared.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class DialogSaveFileAfterEdit_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    private DialogSaveFileAfterEdit target;

    public View saveView;
    public View deleteView;

    public DialogSaveFileAfterEdit_ViewBinding(DialogSaveFileAfterEdit target, View source) {
        this.target = target;
        target.et_name_fole = Utils.castView(Utils.findRequiredView(source, R.id.et_name_fole, "field 'et_name_fole'"), R.id.et_name_fole, "field 'et_name_fole'", EditText.class);
        // The save button has no field on the dialog and is kept here only as a click source.
        View view = Utils.findRequiredView(source, R.id.bt_save, "method 'clickBt'");
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBt(view);
            }
        });
        View viewDelete = Utils.findRequiredView(source, R.id.bt_delete, "method 'clickBt'");
        this.deleteView = viewDelete;
        // The delete button also goes to clickBt, where it triggers the listener's cancel.
        viewDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBt(view);
            }
        });
    }

    @Override
    public void unbind() {
        DialogSaveFileAfterEdit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name_fole = null;

        // Removed through the saved references, because the dialog keeps no field for either
        // button.
        saveView.setOnClickListener(null);
        saveView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
