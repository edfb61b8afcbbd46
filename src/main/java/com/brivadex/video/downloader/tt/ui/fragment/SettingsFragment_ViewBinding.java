/*
 * Attaches a debouncing click listener to seven settings views, each forwarding the clicked view
 * to SettingsFragment.clickBt, and keeps those views in fields. Construction stops with an
 * exception at the first missing id.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Views that carry the listeners; no reference to the fragment is stored here apart from what
   * the listeners capture.
   */
  public View rateTheAppView;
  public View shareWithFriendsView;
  public View howItWorkView;
  public View faqView;
  public View feedbackView;
  public View privacyPolicyView;
  public View titleSettingsView;

  /**
   * target is final so the anonymous listeners can capture it; through its listener, each view
   * keeps the fragment reachable.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    View view;
    // The description names only the method, since none of these views is assigned to a fragment
    // field.
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.rl_rate_the_app, "method 'clickBt'");
    rateTheAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.rl_share_with_friends, "method 'clickBt'");
    shareWithFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.rl_how_it_work, "method 'clickBt'");
    howItWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.rl_faq, "method 'clickBt'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.rl_feedback, "method 'clickBt'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.rl_privacy_policy, "method 'clickBt'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    // The title view reaches the tap-counter case in clickBt like any other view, so its taps are
    // debounced too.
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_title_settings, "method 'clickBt'");
    titleSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
  }

  /**
   * The body is empty: the listeners stay attached and the fields keep their views after this
   * returns, and repeated calls do not throw.
   */
  @Override
  public void unbind() {
  }
}
