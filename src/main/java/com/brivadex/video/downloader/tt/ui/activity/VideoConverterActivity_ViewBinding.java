/*
 * Connects the converter screen's trim, crop and GIF buttons to its clickBt method. Each button is
 * found by id and keeps a reference in a public field. Every click is passed to clickBt with the
 * button itself, so the switch on its id picks the action.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class VideoConverterActivity_ViewBinding implements Unbinder {
  public View trimButton;

  public View cropButton;

  public View gifButton;

  public VideoConverterActivity_ViewBinding(final VideoConverterActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.bt_trim, "method 'clickBt'");
    trimButton = view;
    // Butter Knife's debouncing listener drops a second click that comes before the first has been
    // handled, so one tap starts only one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_crop, "method 'clickBt'");
    cropButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gif, "method 'clickBt'");
    gifButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBt(p0);
      }
    });
  }

  /**
   * The three button fields and their listeners are left in place here.
   */
  public void unbind() {
  }
}
