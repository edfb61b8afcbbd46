package com.brivadex.video.downloader.tt.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class DownloadFragment_ViewBinding implements Unbinder {
  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    // findRequiredView throws when an id is missing from the layout, and castView throws on the
    // wrong view type.
    target.pager = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.pager, "field 'pager'"), com.brivadex.video.downloader.tt.R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.view_pager_tab, "field 'tabLayout'"), com.brivadex.video.downloader.tt.R.id.view_pager_tab, "field 'tabLayout'", TabLayout.class);
  }

  /**
   * Does nothing, so the fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
