/*
 * Attaches WebActivity's WebView field to the layout view with that id. Butter Knife throws if the
 * view is missing or is not a WebView.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity_ViewBinding(WebActivity target, View source) {
    target.webview = Utils.<WebView>castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
  }

  /**
   * The webview field is not cleared here.
   */
  public void unbind() {
  }
}
