/*
 * Connects the fragment's three view fields to views found by id in the given layout, and unbind
 * sets those fields back to null. Each lookup goes through Utils.findRequiredView and
 * Utils.castView, which throw if the layout lacks the id or the view has a different type.
 */
package com.brivadex.video.downloader.tt.ui.fragment.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;

public class VideoFileListFragment_ViewBinding implements Unbinder {
  private VideoFileListFragment target;

  public VideoFileListFragment_ViewBinding(VideoFileListFragment target, View source) {
    this.target = target;

    target.iv_empty_list = Utils.castView(Utils.findRequiredView(source, R.id.iv_empty_list, "field 'iv_empty_list'"), R.id.iv_empty_list, "field 'iv_empty_list'", ImageView.class);
    target.tv_this_folder_is_empty = Utils.castView(Utils.findRequiredView(source, R.id.tv_this_folder_is_empty, "field 'tv_this_folder_is_empty'"), R.id.tv_this_folder_is_empty, "field 'tv_this_folder_is_empty'", TextView.class);
    target.recycler_video = Utils.castView(Utils.findRequiredView(source, R.id.recycler_video, "field 'recycler_video'"), R.id.recycler_video, "field 'recycler_video'", RecyclerView.class);
  }

  /**
   * Clears the target's fields. A second call throws.
   */
  public void unbind() {
    VideoFileListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated call finds null and stops
    // at the check above without touching the fragment again.
    this.target = null;

    target.iv_empty_list = null;
    target.tv_this_folder_is_empty = null;
    target.recycler_video = null;
  }
}
