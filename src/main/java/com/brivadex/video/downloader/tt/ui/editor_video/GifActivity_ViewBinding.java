/*
 * Binds GifActivity's views from a layout root: the constructor assigns iv_gif_show and rl_action
 * and sends clicks on the edit and share buttons to clickBt, and unbind undoes all of it.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class GifActivity_ViewBinding implements Unbinder {
  private GifActivity target;

  public View editButton;
  public View shareButton;

  /**
   * Each findRequiredView throws an exception naming the field or method if source lacks that id,
   * and castView also throws if the view has another type.
   */
  public GifActivity_ViewBinding(final GifActivity target, View source) {
    this.target = target;
    target.iv_gif_show = Utils.castView(Utils.findRequiredView(source, R.id.iv_gif_show, "field 'iv_gif_show'"), R.id.iv_gif_show, "field 'iv_gif_show'", ImageView.class);
    target.rl_action = Utils.findRequiredView(source, R.id.rl_action, "field 'rl_action'");

    this.editButton = Utils.findRequiredView(source, R.id.iv_ic_edit, "method 'clickBt'");
    // The debouncing listener drops a click that comes in before the previous one is handled.
    editButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });

    this.shareButton = Utils.findRequiredView(source, R.id.iv_ic_share, "method 'clickBt'");
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    
  }

  @Override
  public void unbind() {
    GifActivity target = this.target;
    // The target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gif_show = null;
    target.rl_action = null;

    // Clearing the listeners stops the buttons from keeping the activity reachable.
    editButton.setOnClickListener(null);
    editButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
