package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.brivadex.video.downloader.tt.R;

public class DialogSaveFileAfterEdit_ViewBinding implements Unbinder {
    public View saveView;
    public View deleteView;

    public DialogSaveFileAfterEdit_ViewBinding(DialogSaveFileAfterEdit target, View source) {
        // et_name_fole is bound before the listeners, so clickBt and dismiss() can read it.
        target.et_name_fole = c_2.a(c_2.b(source, R.id.et_name_fole, "field 'et_name_fole'"), R.id.et_name_fole, "field 'et_name_fole'", EditText.class);
        View view = c_2.b(source, R.id.bt_save, "method 'clickBt'");
        this.saveView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.clickBt(view);
            }
        });
        // bt_delete is the dialog's cancel button; clickBt treats its id as cancel.
        View viewDelete = c_2.b(source, R.id.bt_delete, "method 'clickBt'");
        this.deleteView = viewDelete;
        viewDelete.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.clickBt(view);
            }
        });
    }
}
