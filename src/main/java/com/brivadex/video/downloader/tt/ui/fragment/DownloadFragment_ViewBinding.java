/*
 * Looks up the pager and the tab layout in the inflated source view and stores them in the
 * fragment's fields; unbind later nulls them.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and castView throws if the view has another
    // type; the quoted field name goes into the exception message.
    target.pager = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.pager, "field 'pager'"), com.brivadex.video.downloader.tt.R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.view_pager_tab, "field 'tabLayout'"), com.brivadex.video.downloader.tt.R.id.view_pager_tab, "field 'tabLayout'", TabLayout.class);
  }

  /**
   * Clears the target's fields. A second call throws.
   */
  @Override
  public void unbind() {
    DownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any later call.
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
  }
}
