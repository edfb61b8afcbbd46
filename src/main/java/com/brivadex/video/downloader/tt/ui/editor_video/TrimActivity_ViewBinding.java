/*
 * Assigns TrimActivity's five bound views from a layout root, and unbind clears them again. No
 * click handlers are bound here: TrimActivity sets the pause button's listener itself in
 * setListeners.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.rangeseekbar.RangeSeekBar;

public class TrimActivity_ViewBinding implements Unbinder {
  private TrimActivity target;

  public TrimActivity_ViewBinding(final TrimActivity target, View source) {
    this.target = target;
    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.pause, "field 'imageView'"), R.id.pause, "field 'imageView'", ImageView.class);
    target.videoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'", VideoView.class);
    target.tvLeft = Utils.castView(Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft'"), R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.castView(Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rangeSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.seekbar, "field 'rangeSeekBar'"), R.id.seekbar, "field 'rangeSeekBar'", RangeSeekBar.class);
    
  }

  @Override
  public void unbind() {
    TrimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of clearing fields twice.
    this.target = null;

    target.imageView = null;
    target.videoView = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.rangeSeekBar = null;
  }
}
