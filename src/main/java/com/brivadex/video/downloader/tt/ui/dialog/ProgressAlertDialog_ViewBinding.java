/*
 * Looks up the progress bar and label by id in the inflated layout and assigns them to
 * ProgressAlertDialog's fields; a missing id or wrong view type throws during lookup. No listeners
 * are set, and unbind does nothing.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class ProgressAlertDialog_ViewBinding
        implements Unbinder {
    public ProgressAlertDialog_ViewBinding(ProgressAlertDialog dialog, View view) {
        View view2 = Utils.findRequiredView(view, R.id.view_progress_preview_download, "field 'progressBar'");
        dialog.progressBar = Utils.castView(view2, R.id.view_progress_preview_download, "field 'progressBar'", ProgressBar.class);
        view2 = Utils.findRequiredView(view, R.id.tv_text_downloading, "field 'textView'");
        dialog.textView = Utils.castView(view2, R.id.tv_text_downloading, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
