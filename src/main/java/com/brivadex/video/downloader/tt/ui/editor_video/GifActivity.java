/*
 * Lets the user name a GIF, then converts the video at the incoming path into that GIF with ffmpeg
 * off the UI thread and shows progress, success, error or cancel back on the UI thread. initUi
 * reads the path and opens the name dialog, and the dialog's listener runs videoToGif, shows a
 * progress dialog and starts GifConvertRunnable on a new thread. doToGif builds and runs the
 * command, and GifFfmpegCallback posts each event as a runnable with runOnUiThread. videoToGif
 * must run before doToGif, because doToGif reads dest and original_path, which videoToGif sets.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.FFmpegUtils;
import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.activity.VideoConverterActivity;
import com.brivadex.video.downloader.tt.ui.dialog.DialogSaveFileAfterEdit;
import com.brivadex.video.downloader.tt.ui.dialog.DialogShowMessageOneButton;
import com.brivadex.video.downloader.tt.ui.dialog.ProgressAlertDialog;

import app.ui.base.BaseActivity;
import app.editor.task.DismissGifProgressRunnable;
import app.editor.task.GifConvertRunnable;
import app.editor.task.GifSuccessRunnable;
import app.editor.task.ShowBadResultRunnable;
import app.editor.task.UpdateGifProgressRunnable;
import app.media.download.MediaFileUtils;

import java.io.File;
import java.io.IOException;

@Keep
public class GifActivity extends BaseActivity {
  public static final String COMMAND_EX = "command";
  private static final String TAG = "TRI<_VIDEO_GIF";
  @BindView(R.id.iv_gif_show)
  public ImageView iv_gif_show;
  @BindView(R.id.rl_action)
  public View rl_action;
  public ProgressAlertDialog progressAlertDialog;
  public DialogShowMessageOneButton showMessageOneButton;
  private String[] command;
  /**
   * Starts empty, and a share click is ignored while it is null or empty.
   */
  public String urlShare = "";
  /**
   * Output GIF file, set by videoToGif and read both by onSave and doToGif.
   */
  public File dest;
  private String original_path;
  private Uri uri;
  private DialogSaveFileAfterEdit dialog;

  @Override
  public Activity getCurrentActivity() {
    return this;
  }

  @Override
  public int getResActivity() {
    return R.layout.activity_video_to_gif;
  }

  @Override
  public void initUi() {
    // The flag holds while this window is shown, so the screen stays on during a conversion.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    Intent intent = getIntent();
    // Without the path extra there is nothing to convert, so the screen is left at once.
    if (intent != null && intent.hasExtra(VideoConverterActivity.EXTRA_VIDEO_PATH)) {
      uri = Uri.parse(intent.getStringExtra(VideoConverterActivity.EXTRA_VIDEO_PATH));
      showDialogVideoName();
    } else {
      onBackPressed();
    }
  }

  @OnClick({R.id.iv_ic_edit, R.id.iv_ic_share})
  public void clickBt(View v) {
    switch (v.getId()) {
      case R.id.iv_ic_edit:
        onBackPressed();
        break;
      case R.id.iv_ic_share:
        if (urlShare != null && !urlShare.isEmpty()) {
          doShare(urlShare);
        }

    }
  }

  public void showDialogVideoName() {
    // A second call while the dialog is up is ignored, so stacked dialogs cannot start two
    // conversions.
    if (dialog != null && dialog.isShowing()) {
      return;
    }

    dialog =
        new DialogSaveFileAfterEdit(
            this,
            new GifConvertLauncher());
    dialog.show();
  }

  /**
   * Listener of the name dialog: a name starts the conversion, cancel leaves the screen.
   */
  public class GifConvertLauncher implements DialogSaveFileAfterEdit.SaveListener {
    /**
     * Gives code that receives this listener, such as GifConvertRunnable, a way to reach the
     * activity.
     */
    public final GifActivity activity = GifActivity.this;

              @Override
              public void onSave(String file) {
                if (dialog != null && dialog.isShowing()) {
                  dialog.dismiss();
                }

                // Must come first: it sets dest, which the lines below dereference, and
                // original_path, which doToGif uses.
                videoToGif(file);
                progressAlertDialog = new ProgressAlertDialog(GifActivity.this);
                progressAlertDialog.show();

                // An IOException while creating the empty output file is only printed, and the
                // conversion thread is still started.
                if (!dest.exists()) {
                  try {
                    dest.createNewFile();
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                }
                // The runnable receives this listener rather than the activity, and the work runs
                // off the UI thread.
                new Thread(new GifConvertRunnable(this))
                    .start();
              }

              @Override
              public void cancel() {
                // Cancelling the name leaves the screen, since nothing can be converted without
                // it.
                onBackPressed();
              }
  }

  private void videoToGif(String name) {
    dest = MediaFileUtils.getCacheFile(name, ".gif");
    original_path = MediaFileUtils.getPathFromUri(uri);

    command =
        new String[] {
          "-i",
          original_path,
          "-filter_complex",
          "[0:v] fps=12,scale=140:-2,split [a][b];[a] palettegen [p];[b][p] paletteuse",
          dest.getAbsolutePath()
        };
  }

  public final void doToGif() {
    FFmpegCommand.setDebug(true);
    FFmpegCommand.cancel();

    // FFmpegUtils.video2Gif is given 0 and 5 and the dest path; the filter insertion below relies
    // on the output path being the last element.
    String[] cmd = FFmpegUtils.video2Gif(original_path, 0, 5, dest.getAbsolutePath());

    // Insert "-protocol_whitelist file,crypto,data" right after the first argument
    String[] command = new String[cmd.length + 2];
    // Only the first argument goes ahead of the whitelist pair, so a b c becomes a
    // -protocol_whitelist file,crypto,data b c; each argument stays whole, so a path that holds a
    // space is still one argument.
    for (int i = 0; i < cmd.length; i++) {
      if (i == 0) {
        command[0] = cmd[0];
        command[1] = "-protocol_whitelist";
        command[2] = "file,crypto,data";
      } else command[i + 2] = cmd[i];
    }

    for (String e : command) Log.d("ffmpeg-cmd", "doToGif: " + e);

    // Insert the palette filter just before the output path
    String[] newCmd = new String[command.length + 2];

    // For an input of length n, indices 0 to n-2 are copied, index n-1 gets "-vf", n gets the
    // filter and n+1 the output path, so x y out becomes x y -vf filter out.
    for (int i = 0; i < command.length; i++) {
      if (i == command.length - 1) {
        newCmd[i] = "-vf";
        // Sets 12 frames per second and a width of 140; -2 keeps the aspect ratio with an even
        // height. split sends one copy to palettegen and the other to paletteuse with that
        // palette.
        newCmd[i + 1] = "[0:v]fps=12,scale=140:-2,split[a][b];[a]palettegen[p];[b][p]paletteuse";
        newCmd[i + 2] = command[i];
      } else {
        newCmd[i] = command[i];
      }
    }
    IFFmpegCallBack callBack =
        new GifFfmpegCallback();
    // Events are posted with runOnUiThread, because the callback may be called off the UI thread.
    FFmpegCommand.runCmd(newCmd, callBack);
  }

  /**
   * Receives the events of the GIF command and hands each to the UI thread.
   */
  public class GifFfmpegCallback implements IFFmpegCallBack {
    /**
     * Lets the runnables that receive this callback reach the activity.
     */
    public final GifActivity activity = GifActivity.this;

          @Override
          public void onProgress(int progress, long pts) {
            // Inside the callback class this is the callback object, not the activity.
            runOnUiThread(new UpdateGifProgressRunnable(this, progress));
          }

          @Override
          public void onStart() {}

          @Override
          public void onComplete() {
            runOnUiThread(new GifSuccessRunnable(this));
          }

          @Override
          public void onError(int code, String msg) {
            runOnUiThread(new ShowBadResultRunnable(this, code, msg));
          }

          @Override
          public void onCancel() {
            runOnUiThread(new DismissGifProgressRunnable(this));
          }
  }
}
