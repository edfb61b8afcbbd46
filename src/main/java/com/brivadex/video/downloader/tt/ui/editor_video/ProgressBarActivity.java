/*
 * Runs the trim command from TrimActivity on a background thread with a progress dialog, and sets
 * up a player and title for the result. initUi reads the duration, command and destination extras,
 * starts trimVideo, shows the dialog and wires the video view. ProgressFfmpegCallback posts each
 * ffmpeg event to a runnable on the UI thread. The command extra holds four strings: source path,
 * start and length in whole seconds, and output path. Fullscreen changes from the video view hide
 * or show the action bar, and Back first leaves fullscreen.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.FFmpegUtils;
import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.dialog.ProgressAlertDialog;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalMediaController;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalVideoView;

import app.ui.base.BaseActivity;
import app.editor.task.DismissProgressRunnable;
import app.editor.task.DismissProgressWithPathRunnable;
import app.editor.task.ProgressSuccessRunnable;
import app.editor.task.UpdateProgressRunnable;

@Keep
public class ProgressBarActivity extends BaseActivity
	implements UniversalVideoView.VideoViewCallback {
	private static final String TAG = "TRI<_VIDEO_FF";
	public ProgressAlertDialog progressAlertDialog;
	@BindView(R.id.rl_action)
	public View rl_action;
	public String path;
	public Uri uri;
	public String urlShare = "";
	@BindView(R.id.videoView)
	public UniversalVideoView mVideoView;
	@BindView(R.id.media_controller)
	public UniversalMediaController mMediaController;
	private int duration;
	private String[] command;
	private int mSeekPosition;
	private boolean isFullscreen;

	/**
	 * Posting defers setVideoPath to the view's message queue, so it runs after any pending layout
	 * of the view.
	 */
	public final void setVideoAreaSize() {
		mVideoView.post(
			new Runnable() {
				@Override
				public void run() {
					mVideoView.setVideoPath(path);
					mVideoView.requestFocus();
				}
			});
	}

	/**
	 * Does nothing when the activity has no support action bar.
	 */
	private void switchTitleBar(boolean show) {
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			if (show) {
				supportActionBar.show();
			} else {
				supportActionBar.hide();
			}
		}
	}

	private void trimVideo() {
		FFmpegCommand.setDebug(true);

		// Elements 1 and 2 go through Integer.parseInt, so they must be whole numbers; e.g. {src,
		// "3", "7", out} calls cutVideo2(src, 3, 7, out). The local array shadows the field.
		String[] command =
			FFmpegUtils.cutVideo2(this.command[0], Integer.parseInt(this.command[1]),
								  Integer.parseInt(this.command[2]), this.command[3]);
		// Insert "-protocol_whitelist file,crypto,data" right after the first argument; each
		// argument stays whole, so a path that holds a space is still one argument.
		String[] cmd = new String[command.length + 2];
		// Same insertion as in GifActivity: x y z becomes x -protocol_whitelist file,crypto,data y
		// z.
		for (int i = 0; i < command.length; i++) {
			if (i == 0) {
				cmd[0] = command[0];
				cmd[1] = "-protocol_whitelist";
				cmd[2] = "file,crypto,data";
			} else {
				cmd[i + 2] = command[i];
			}
		}

		for (String e : cmd)
			Log.d("ffmpeg-cmd", "doToGif: " + e);
		// Inside the callback class this is the callback, so each runnable receives it rather
		// than the activity.
		IFFmpegCallBack callBack =
			new ProgressFfmpegCallback();
		FFmpegCommand.runCmd(cmd, callBack);
	}

	/**
	 * Receives the events of the trim command and hands each to the UI thread.
	 */
	public class ProgressFfmpegCallback implements IFFmpegCallBack {
		/**
		 * Lets the runnables that receive this callback reach the activity.
		 */
		public final ProgressBarActivity activity = ProgressBarActivity.this;

				@Override
				public void onProgress(int progress, long pts) {
					runOnUiThread(new UpdateProgressRunnable(this, progress));
				}

				@Override
				public void onStart() {
				}

				@Override
				public void onComplete() {
					runOnUiThread(new ProgressSuccessRunnable(this));
				}

				@Override
				public void onError(int code, String msg) {
					// The error text goes to the runnable along with the callback; the numeric
					// code is not passed on.
					runOnUiThread(new DismissProgressWithPathRunnable(this, msg));
				}

				@Override
				public void onCancel() {
					runOnUiThread(new DismissProgressRunnable(this));
				}
	}

	@OnClick({ R.id.iv_ic_edit, R.id.iv_ic_share })
	public void clickBtActionBar(View v) {
		switch (v.getId()) {
			case R.id.iv_ic_edit:
				onBackPressed();
				break;
			case R.id.iv_ic_share:
				if (null != urlShare && !urlShare.isEmpty()) {
					doShare(urlShare);
				}
		}
	}

	@Override
	public int getResActivity() {
		return R.layout.activity_video;
	}

	@Override
	public void initUi() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Intent intent = getIntent();
		if (intent != null) {
			// Defaults to 0 when the extra is absent.
			duration = intent.getIntExtra(TrimActivity.DURATION_EX, 0);
			// trimVideo reads indices 0 to 3, so the array must have at least four elements.
			command = intent.getStringArrayExtra(TrimActivity.COMMAND_EX);
			path = intent.getStringExtra(TrimActivity.DESTINATION_EX);
			uri = intent.getData();
			String.valueOf(uri == null);

			// ffmpeg runs on its own thread so the UI thread stays free to show the dialog and its
			// progress.
			new Thread(() -> {
				trimVideo();
			}).start();
			progressAlertDialog = new ProgressAlertDialog(this);
			progressAlertDialog.show();
			progressAlertDialog.updateProgress(0);
			mVideoView.setMediaController(mMediaController);
			mVideoView.setVideoViewCallback(this);
			mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					Log.d(
						TAG,
						"onCompletion ");

				}
			});

			try {
				// The title is the last path segment, e.g. "/a/b/clip.mp4" gives "clip.mp4"; a
				// null path throws NullPointerException, which the catch prints.
				String[] split = path.split("/");
				String realPath = split[split.length - 1];
				mMediaController.setTitle(realPath);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onScaleChange(boolean isFullscreen) {
		// Kept so onBackPressed knows whether Back should leave fullscreen or the screen.
		this.isFullscreen = isFullscreen;
		if (isFullscreen) {
			switchTitleBar(false);
		} else {
			switchTitleBar(true);
		}
	}

	@Override
	public Activity getCurrentActivity() {
		return this;
	}

	@Override
	public void onBackPressed() {
		// In fullscreen, Back only switches back to normal size, and a second press leaves.
		if (this.isFullscreen) {
			mVideoView.setFullscreen(false);
		} else {
			super.onBackPressed();
			finish();
		}
	}

	@Override
	public void onPause(MediaPlayer mediaPlayer) { // Video pause
		Log.d(TAG, "onPause UniversalVideoView callback");
	}

	@Override
	public void onStart(MediaPlayer mediaPlayer) { // Video start/continue
		Log.d(TAG, "onStart UniversalVideoView callback");
	}

	@Override
	public void onBufferingStart(MediaPlayer mediaPlayer) { // stream start loading
		Log.d(TAG, "onBufferingStart UniversalVideoView callback");
	}

	@Override
	public void onBufferingEnd(MediaPlayer mediaPlayer) { // stream end loading
		Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(TAG, "onPause ");

		// Saves the playback position in mSeekPosition before pausing, and only if the video is
		// playing.
		if (mVideoView != null && mVideoView.isPlaying()) {
			mSeekPosition = mVideoView.getCurrentPosition();
			Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
			mVideoView.pause();
		}
	}
}
