/*
 * Shows progress as a bar plus a text label; callers create it, show it and push percentages
 * through updateProgress.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brivadex.video.downloader.tt.R;

import app.ui.base.BaseDialog;

public class ProgressAlertDialog
        extends BaseDialog {



    @BindView(R.id.view_progress_preview_download)
    public ProgressBar progressBar;


    @BindView(R.id.tv_text_downloading)
    public TextView textView;

    public ProgressAlertDialog(Context context) {
        super(context);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void initArg(Context mContext, Object... args) {

    }

    @Override
    public int getLayoutDialog() {
        return R.layout.progress_view;
    }

    @Override
    public void initUi(View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Sets both views from one value passed on unchanged, e.g. 42 puts the bar at 42 and the text
     * at Progress 42%.
     */
    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        textView.setText("Progress "+progress + "%");
    }
}
