/*
 * Plays one local video with the screen kept on. initUi attaches the controller bar to the video
 * view, gives it the title, then loads and starts the file; onPause pauses playback if it is
 * running.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalMediaController;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalVideoView;

import app.ui.base.BaseActivity;

/**
 * Player for a downloaded video. The file path comes in the "uri_local_video" extra and the
 * controller's title in "name_uri_app".
 */
@Keep
public class VideoActivity extends BaseActivity {
    @BindView(R.id.videoView)
    public UniversalVideoView mVideoView;
    @BindView(R.id.media_controller)
    public UniversalMediaController mMediaController;

    @Override
    public int getResActivity() {
        return R.layout.activity_video;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void initUi() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        String path = intent.getStringExtra("uri_local_video");
        // Attaching the controller first lets the view hand itself to the controller, so the bar's
        // button acts on this view and shows its state before playback starts.
        mVideoView.setMediaController(mMediaController);
        mMediaController.setTitle(intent.getStringExtra("name_uri_app"));
        mVideoView.setVideoPath(path);
        mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops while the screen is hidden.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }
}
