/*
 * Plays the chosen video in a loop and lets the user pick a start and an end in whole seconds on a
 * range seek bar, then stores the trim as a command for the next screen. initUi starts playback
 * and installs the listeners; once the video is prepared, the bar spans the whole video, and
 * moving it seeks and updates the two time labels. trim_video opens the name dialog, whose
 * listener fills command and dest and shows an ad with TrimToProgressAdCallback.
 * ProgressBarActivity reads its extras under the key constants declared here.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.ui.activity.VideoConverterActivity;
import com.brivadex.video.downloader.tt.ui.dialog.DialogSaveFileAfterEdit;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.rangeseekbar.RangeSeekBar;

import app.ui.base.BaseActivity;
import app.editor.task.TrimToProgressAdCallback;
import app.media.download.MediaFileUtils;

import java.io.File;

@Keep
public class TrimActivity extends BaseActivity {
  public static final String DURATION_EX = "duration";
  public static final String COMMAND_EX = "command";
  public static final String DESTINATION_EX = "destination";
  public static final String DESTINATION_URI_EX = "destination_uri";
  @BindView(R.id.pause)
  public ImageView imageView;

  @BindView(R.id.videoView)
  public VideoView videoView;

  @BindView(R.id.tvLeft)
  public TextView tvLeft;

  @BindView(R.id.tvRight)
  public TextView tvRight;

  @BindView(R.id.seekbar)
  public RangeSeekBar rangeSeekBar;
  private boolean isPlaying = false;
  public int duration;
  public Uri uri;
  public File dest;
  public String[] command;
  private DialogSaveFileAfterEdit dialog;

  /**
   * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2 and 5 and so "01:02:05";
   * hours are not capped, so 100 or more prints three digits.
   */
  private String getTime(int seconds) {
    int hr = seconds / 3600;
    int rem = seconds % 3600;
    int mn = rem / 60;
    int sec = rem % 60;
    return String.format("%02d", hr) + ":" + String.format("%02d", mn) + ":" + String.format("%02d", sec);
  }

  private void setListeners(){
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // isPlaying tracks this button's state, and the icon shows the action the next tap will
        // take.
        if(isPlaying){
          imageView.setImageResource(R.drawable.ic_play_white);
          videoView.pause();
          isPlaying = false;
        }else {
          videoView.start();
          imageView.setImageResource(R.drawable.ic_pause_circle_);
          isPlaying = true;
        }
      }
    });

    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        videoView.start();
        // Whole seconds, truncated, e.g. 9500 ms gives 9.
        duration = mp.getDuration()/1000;
        tvLeft.setText("00:00:00");
        tvRight.setText(getTime(mp.getDuration()/1000));

        mp.setLooping(true);
        // Range covers the whole video, in seconds
        rangeSeekBar.absoluteMinValue = 0;
        rangeSeekBar.absoluteMaxValue = duration;
        rangeSeekBar.updateRangeValues();
        rangeSeekBar.setSelectedMaxValue(duration);
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setEnabled(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
          @Override
          public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
            // The bar works in seconds and the player in milliseconds, and the Integer casts need
            // the bar to report Integer values.
            videoView.seekTo((Integer) minValue * 1000);
            tvLeft.setText(getTime((Integer) bar.getSelectedMinValue()));
            tvRight.setText(getTime((Integer)bar.getSelectedMaxValue()));
          }
        });

        // Runs a single time, one second after preparation: if playback is already at or past the
        // range end, it seeks back to the range start.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if(videoView.getCurrentPosition() >= rangeSeekBar.getSelectedMaxValue().intValue()*1000){
              videoView.seekTo((rangeSeekBar.getSelectedMinValue().intValue()) * 1000);
            }
          }
        },1000);
      }
    });
  }

  /**
   * s and e are in milliseconds, e.g. s=3000 and e=10000 give length 7 and the command {path, "3",
   * "7", dest}; duration is set to 1 when length is 0 or less.
   */
  private void trimVideo(int s, int e, String name) {
    dest = MediaFileUtils.getCacheFile(name, ".mp4");
    String originalPath = MediaFileUtils.getPathFromUri(uri);
    int length = (e - s)/1000;
    duration = length;

    if(length <= 0){
      duration = 1;
    }

    command = new String[]{originalPath, s/1000 + "", length + "", dest.getAbsolutePath()};
  }

  @Override
  public Activity getCurrentActivity() {
    return this;
  }

  @Override
  public int getResActivity() {
    return R.layout.activity_trim;
  }

  @Override
  public void initUi() {
    // Prepares the ad that onSave later shows.
    Ads.initBigBanner(this);

    Intent intent = getIntent();
    if (intent != null && intent.hasExtra(VideoConverterActivity.EXTRA_VIDEO_PATH)) {
      uri = Uri.parse(intent.getStringExtra(VideoConverterActivity.EXTRA_VIDEO_PATH));
      // Playback starts at once, so the first tap on the button pauses.
      isPlaying = true;
      videoView.setVideoURI(uri);
      videoView.start();
      setListeners();
    } else {
      onBackPressed();
    }
  }

  public void trim_video(View v) {
    // Ignored while the dialog is open, so two dialogs cannot be stacked.
    if (dialog != null && dialog.isShowing()) {
      return;
    }

    dialog =
        new DialogSaveFileAfterEdit(
            this,
            new TrimFfmpegCallback());
    dialog.show();
  }

  /**
   * Listener of the save dialog opened by trim_video; despite the name it runs no ffmpeg itself
   * but hands the trim, through the ad callback, to ProgressBarActivity.
   */
  public class TrimFfmpegCallback implements DialogSaveFileAfterEdit.SaveListener {
    public final TrimActivity activity = TrimActivity.this;

              @Override
              public void onSave(String name) {
                // Whole seconds from the bar become milliseconds here, and trimVideo divides them
                // back to seconds.
                trimVideo(rangeSeekBar.getSelectedMinValue().intValue()*1000, rangeSeekBar.getSelectedMaxValue().intValue()*1000, name);

                dialog.dismiss();

                // The move to the next step happens in TrimToProgressAdCallback, which receives
                // this listener.
                Ads.showBigBanner(TrimActivity.this, new TrimToProgressAdCallback(this));
              }

              @Override
              public void cancel() {
              }
  }
}
