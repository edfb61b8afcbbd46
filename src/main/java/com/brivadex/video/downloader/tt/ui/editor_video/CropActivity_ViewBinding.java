/*
 * Binds CropActivity's views by id into its fields and sends clicks on the edit, share and save
 * buttons through debounced listeners to clickBtActionBar or clickBt. It keeps the activity in
 * target and the three clickable views in fields so unbind can undo the work. unbind clears the
 * activity's view fields and removes the listeners, and it may be called only once.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.editor_video.crop.VideoCropper;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalMediaController;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalVideoView;

public class CropActivity_ViewBinding
        implements Unbinder {
    /**
     * Non-null until unbind runs; a second unbind finds it null and throws IllegalStateException.
     */
    private CropActivity target;

    public CropActivity_ViewBinding(final CropActivity activity, View view) {
        this.target = activity;
        View view2 = Utils.findRequiredView(view, R.id.videoView, "field 'mVideoView'");
        activity.mVideoView = Utils.castView(view2, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
        view2 = Utils.findRequiredView(view, R.id.media_controller, "field 'mMediaController'");
        activity.mMediaController = Utils.castView(view2, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
        view2 = Utils.findRequiredView(view, R.id.video_layout, "field 'video_layout'");
        activity.video_layout = Utils.castView(view2, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);


        view2 = Utils.findRequiredView(view, R.id.videoCropper, "field 'videoCropper'");
        activity.videoCropper = Utils.castView(view2, R.id.videoCropper, "field 'videoCropper'", VideoCropper.class);
        view2 = Utils.findRequiredView(view, R.id.rl_action, "field 'rl_action'");
        // Assigned without a cast because the activity field is declared as a plain View.
        activity.rl_action = view2;
        // The chained assignment keeps the button for unbind, while view2 gets the listener.
        editView = view2= Utils.findRequiredView(view, R.id.iv_ic_edit, "method 'clickBtActionBar'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickBtActionBar(v);
            }
        });
        shareView = view2 = Utils.findRequiredView(view, R.id.iv_ic_share, "method 'clickBtActionBar'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickBtActionBar(v);
            }
        });

        saveView = view2 = Utils.findRequiredView(view, R.id.save, "method 'clickBt'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickBt(v);
            }
        });
    }

    public View editView;

    public View shareView;

    public View saveView;

    @Override
    public void unbind() {
        CropActivity target = this.target;
        // Cleared before the views, so a repeated call fails here instead of reaching the nulled
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.mMediaController = null;
        target.video_layout = null;
        target.videoCropper = null;
        target.rl_action = null;

        // Removes each listener, which holds a reference to the activity, and then drops the view
        // reference.
        editView.setOnClickListener(null);
        editView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
