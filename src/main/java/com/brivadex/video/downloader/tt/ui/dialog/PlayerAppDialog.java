/*
 * Plays the file at the model's music_link_local path in a dialog through the shared
 * MediaPlayerManager singleton, whose player field this dialog replaces with a newly created
 * MediaPlayer. initArg stores the VideoModel; initUi shows its description, wires the seek bar,
 * stops any earlier playback and starts the new player, then begins a refresh loop. updateProgress
 * reposts itself to mirror position and duration into the labels and seek bar, and clickBt handles
 * play/pause, one-second skips and closing. dismiss stops playback through the manager, and a
 * completion listener resets the button icon when the track ends.
 */
package com.brivadex.video.downloader.tt.ui.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.model.db.VideoModel;

import common.helper.EditorHelper;
import app.media.MediaPlayerManager;
import app.ui.base.BaseDialog;

public class PlayerAppDialog
        extends BaseDialog {


    @BindView(R.id.tv_total_sound)
    public TextView tv_total_sound;
    @BindView(R.id.item_title)
    public TextView item_title;
    @BindView(R.id.iv_stop_play)
    public ImageView iv_stop_play;
    @BindView(R.id.tv_current_position)
    public TextView tv_current_position;
    @BindView(R.id.seek_bar)
    public SeekBar seek_bar;
  /**
   * True only between onStartTrackingTouch and onStopTrackingTouch, and onProgressChanged seeks
   * only then, so the setProgress calls made by updateProgress do not feed back into seekTo.
   */
  public boolean userSeeking = false;


    public VideoModel video;

    public PlayerAppDialog(Context context, VideoModel video) {
        super(context, video);
    }

    @OnClick
    public void clickBt(View view) {
        switch (view.getId()) {
            case R.id.iv_stop_play:
                // Chooses the branch by the manager's isPlaying, then checks the raw player on its
                // own, so the icon still flips when player is null.
                if (MediaPlayerManager.getInstance().isPlaying()) {
                    if (MediaPlayerManager.getInstance().player != null) {
                        if (MediaPlayerManager.getInstance().player.isPlaying()) {
                            MediaPlayerManager.getInstance().player.pause();
                        }
                    }
                      iv_stop_play.setImageResource(R.drawable.ic_play_circle);

                } else {
                    if (MediaPlayerManager.getInstance().player != null) {
                        if (!MediaPlayerManager.getInstance().player.isPlaying()) {
                            MediaPlayerManager.getInstance().player.start();
                        }
                    }
                      iv_stop_play.setImageResource(R.drawable.ic_pause_circle_);
                }

                break;
            case R.id.iv_go_play_stop:
                // Skips act only while playing: a position of 4200 ms is sent to seekTo as 5200 ms
                // here, and as 3200 ms in the back case below.
                if (MediaPlayerManager.getInstance().isPlaying()) {
                    int durationPlayer = MediaPlayerManager.getInstance().getCurrentPosition();
                    Log.d("POSITION_APP" , "durationPlayer "+durationPlayer);
                    int pos = durationPlayer + 1000;
                    Log.d("POSITION_APP" , "pos "+pos);
                    MediaPlayerManager.getInstance().seekTo(pos);
                }


                break;
            case R.id.iv_back_play_stop:
                if (MediaPlayerManager.getInstance().isPlaying()) {
                    int durationPlayer = MediaPlayerManager.getInstance().getCurrentPosition();
                    Log.d("POSITION_APP" , "durationPlayer "+durationPlayer);
                    int pos = durationPlayer - 1000;
                    Log.d("POSITION_APP" , "pos "+pos);
                    MediaPlayerManager.getInstance().seekTo(pos);
                }
                break;
            case R.id.item_view_close:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.player_app_view_dialog;
    }

    @Override
    public void initArg(Context mContext, Object... args) {
        // The VideoModel must be the first argument; initUi reads video, so it depends on this
        // having run before it.
        video = (VideoModel) args[0];
    }

    @Override
    public void initUi(View view) {

        item_title.setText(video.realmGet$description());
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (userSeeking) {
                    MediaPlayerManager.getInstance().seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
            }
        });


        String videoFile = video.realmGet$music_link_local();
        if (videoFile != null && !videoFile.isEmpty()) {
            Log.d("videoFile_URL" , "music_link_local"+videoFile);
            try {

                Uri uri = Uri.parse(videoFile);
                Log.d("videoFile_URL" , "music_link_local uri"+uri.getPath());
                MediaCompletionListener completionListener = new MediaCompletionListener();
                // Stops whatever the shared manager was playing before its player field is
                // overwritten with the new one.
                MediaPlayerManager.getInstance().stop();
                try {
                    // MediaPlayer.create returns null when the URI cannot be prepared, and the
                    // null checks below turn that into the toast.
                    MediaPlayerManager.getInstance().player = MediaPlayer.create(this.context, uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (MediaPlayerManager.getInstance().player != null) {
                    MediaPlayerManager.getInstance().player.setOnCompletionListener(completionListener);
                } else {
                    EditorHelper.showToast(this.context, "File is bad!");
                }
                if(MediaPlayerManager.getInstance().player!=null) {
                    if(!MediaPlayerManager.getInstance().player.isPlaying()) {
                        MediaPlayerManager.getInstance().player.start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            EditorHelper.showToast(this.context, "File is bad!");

        }

        // Starts the refresh loop even when no player was created. The duration then stays 0.
        // Posted, as initUi runs inside the super constructor, before progressUpdater is assigned.
        seek_bar.post(() -> updateProgress());
    }
    // milliseconds shown as seconds
    public final String formatTime(int time) {
        // Milliseconds become seconds with two decimals, e.g. 83500 gives 83.50, formatted with
        // the default locale.
        return String.format("%.2f", time / 1000f);
    }

    /**
     * Wraps updateProgress so it can be reposted to the seek bar's message queue.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
    public final void updateProgress() {
        // Position and duration are both in milliseconds, so the bar's range equals the track
        // length: duration 180000 with position 45000 puts the thumb at a quarter. With no player,
        // duration stays 0.
        int playerPosition = MediaPlayerManager.getInstance().getCurrentPosition();
        int duration = 0;
        if (MediaPlayerManager.getInstance().player != null) {
            try {
                duration = MediaPlayerManager.getInstance().player.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tv_current_position.setText(formatTime(playerPosition));
        tv_total_sound.setText(formatTime(duration));
        seek_bar.setMax(duration);
        seek_bar.setProgress(playerPosition);
        // Reschedules itself, giving a refresh every 500 ms for as long as the loop keeps posting.
        seek_bar.postDelayed(progressUpdater, 500);
    }
    @Override
    public void dismiss() {
        // Clears the updater reference and stops the manager's playback before the base class
        // closes the dialog.
        progressUpdater = null;
        MediaPlayerManager.getInstance().stop();
        super.dismiss();
    }

    /**
     * Empty body, so cancel() requests leave the dialog open and playing; it closes through
     * item_view_close, which calls dismiss.
     */
    @Override
    public void cancel() {

    }
/**
 * Sets the button back to the play icon when the track ends; exceptions from the view are printed,
 * not thrown.
 */
class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
           @Override
           public void onCompletion(MediaPlayer mp) {
               try {
                   iv_stop_play.setImageResource(R.drawable.ic_play_circle);
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }

   }
}
