/*
 * Binds MainActivity's three tab icons and three tab labels from the inflated root view, and gives
 * each of the three tab containers a debounced click listener that forwards to clickBt. unbind
 * clears those fields and listeners again, so a binding can be used only once.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public View homeSelectView;

  public View downloadSelectView;

  public View settingsView;



  /**
   * findRequiredView throws when an id is missing, and castView throws when the view has the wrong
   * type. The quoted field or method names appear in those error messages.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;


    target.tv_home = Utils.castView(Utils.findRequiredView(source, R.id.tv_home, "field 'tv_home'"), R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_download = Utils.castView(Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download'"), R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_settings = Utils.castView(Utils.findRequiredView(source, R.id.tv_settings, "field 'tv_settings'"), R.id.tv_settings, "field 'tv_settings'", TextView.class);


    target.iv_home = Utils.castView(Utils.findRequiredView(source, R.id.iv_home, "field 'iv_home'"), R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_download = Utils.castView(Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download'"), R.id.iv_download, "field 'iv_download'", ImageView.class);
    target.iv_settings = Utils.castView(Utils.findRequiredView(source, R.id.iv_settings, "field 'iv_settings'"), R.id.iv_settings, "field 'iv_settings'", ImageView.class);


    // The container views are kept in fields so that unbind can detach their listeners.
    homeSelectView = Utils.findRequiredView(source, R.id.ll_home_select, "method 'clickBt'");
    // DebouncingOnClickListener filters out repeated rapid clicks before doClick runs.
    homeSelectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);

      }
    });


    downloadSelectView = Utils.findRequiredView(source, R.id.ll_download_select, "method 'clickBt'");
    downloadSelectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);

      }
    });


    settingsView = Utils.findRequiredView(source, R.id.ll_settings, "method 'clickBt'");
    settingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);

      }
    });


  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_home = null;
    target.tv_download = null;
    target.tv_settings = null;
    target.iv_home = null;
    target.iv_download = null;
    target.iv_settings = null;

    homeSelectView.setOnClickListener(null);
    homeSelectView = null;
    downloadSelectView.setOnClickListener(null);
    downloadSelectView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
