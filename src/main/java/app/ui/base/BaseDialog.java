/*
 * AlertDialog base whose constructor calls initArg with the extra arguments, then inflates
 * getLayoutDialog, binds it with ButterKnife, runs initUi and sets the view as the dialog's
 * content.
 */
package app.ui.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseDialog extends AlertDialog {
    public Context context;

    public BaseDialog(Context context, Object... args) {
        super(context);
        this.context = context;
        // These hooks run inside the superclass constructor, before any subclass field
        // initializers have run.
        initArg(context, args);
        View view = getLayoutInflater().inflate(getLayoutDialog(), null);
        ButterKnife.bind(this, view);
        initUi(view);
        setView(view);
    }

    public abstract int getLayoutDialog();

    public abstract void initUi(View view);

    public abstract void initArg(Context context, Object... args);
}
