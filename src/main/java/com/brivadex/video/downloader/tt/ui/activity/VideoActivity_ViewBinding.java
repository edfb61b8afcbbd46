/*
 * Attaches VideoActivity's video view and media controller from its inflated layout to the
 * activity's two fields. Each view is found by id and cast to its widget class, and Butter Knife
 * throws if the id is missing or the view has another type.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalMediaController;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalVideoView;

public class VideoActivity_ViewBinding implements Unbinder {
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    target.mVideoView = Utils.<UniversalVideoView>castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mMediaController = Utils.<UniversalMediaController>castView(Utils.findRequiredView(source, R.id.media_controller, "field 'mMediaController'"), R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
  }

  /**
   * Nothing is released here, so both fields keep their views after unbind is called.
   */
  public void unbind() {
  }
}
