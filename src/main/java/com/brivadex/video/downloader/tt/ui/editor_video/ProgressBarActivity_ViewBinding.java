/*
 * Binds ProgressBarActivity's video view, media controller and rl_action from a layout root, and
 * sends edit and share clicks to clickBtActionBar. unbind clears these fields and both listeners,
 * and it throws if called a second time.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalMediaController;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalVideoView;

public class ProgressBarActivity_ViewBinding implements Unbinder {

  private ProgressBarActivity target;

  public View editButton;
  public View shareButton;

  public ProgressBarActivity_ViewBinding(final ProgressBarActivity target, View source) {
    this.target = target;
    // castView throws an exception naming the field if the view under that id is not of the
    // expected class.
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mMediaController = Utils.castView(Utils.findRequiredView(source, R.id.media_controller, "field 'mMediaController'"), R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.rl_action = Utils.findRequiredView(source, R.id.rl_action, "field 'rl_action'");

    this.editButton = Utils.findRequiredView(source, R.id.iv_ic_edit, "method 'clickBtActionBar'");
    // The debouncing listener drops a click that comes in before the previous one is handled.
    editButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtActionBar(v);
      }
    });

    this.shareButton = Utils.findRequiredView(source, R.id.iv_ic_share, "method 'clickBtActionBar'");
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtActionBar(v);
      }
    });
    
  }

  @Override
  public void unbind() {
    // The local copy keeps the target usable after the field is cleared, which lets a repeated
    // call be detected.
    ProgressBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mMediaController = null;
    target.rl_action = null;

    // Removing the listeners stops the buttons from keeping the activity reachable.
    editButton.setOnClickListener(null);
    editButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
