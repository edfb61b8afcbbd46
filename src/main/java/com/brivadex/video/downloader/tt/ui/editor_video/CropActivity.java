/*
 * Lets the user crop a video passed in the intent extra, then plays and shares the result. initUi
 * hands the URI to the VideoCropper view, reads the video's width and height into it and sets its
 * ratio values. The save button asks for a file name, measures the chosen crop rectangle and
 * starts an FfmpegCropTask on a new thread. As the cropper's cropHelper, this activity receives
 * the crop callbacks and moves each to the UI thread: onCropStarted shows the progress dialog,
 * onProgress updates it, and getResult plays the output, saves it to the gallery and enables
 * sharing.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.video.downloader.tt.App;
import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.activity.VideoConverterActivity;
import com.brivadex.video.downloader.tt.ui.dialog.DialogSaveFileAfterEdit;
import com.brivadex.video.downloader.tt.ui.dialog.ProgressAlertDialog;
import com.brivadex.video.downloader.tt.ui.editor_video.crop.VideoCropper;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalMediaController;
import com.brivadex.video.downloader.tt.ui.view.universalvideoview.UniversalVideoView;

import app.ui.base.BaseActivity;
import app.editor.task.CropVideoRunnable;
import app.media.download.MediaFileUtils;
import editor.video.crop.task.CropCallback;
import editor.video.crop.task.FfmpegCropTask;
import editor.video.crop.task.FrameAtPositionTask;
import editor.video.crop.task.TaskScheduler;

import java.io.File;
import java.io.IOException;

@Keep
public class CropActivity
        extends BaseActivity
        implements CropCallback {



    @BindView(R.id.rl_action)
    public View rl_action;
    @BindView(R.id.video_layout)
    public RelativeLayout video_layout;
    @BindView(R.id.videoView)
    public UniversalVideoView mVideoView;

    private static final String TAG = "CROP<_VIDEO_GIF";
    public static final String COMMAND_EX = "command";
    private ProgressAlertDialog progressAlertDialog;
    private int mSeekPosition;
    @BindView(R.id.media_controller)
    public UniversalMediaController mMediaController;

    private Uri uri;
    @BindView(R.id.videoCropper)
    public VideoCropper videoCropper;
    /**
     * Empty until getResult stores the output path, so the share button does nothing before then.
     */
    private String urlShare = "";

    private DialogSaveFileAfterEdit dialog;

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @OnClick
    public void clickBtActionBar(View view) {
        switch (view.getId()) {
            case R.id.iv_ic_edit:
                onBackPressed();
                break;
            case R.id.iv_ic_share:
                if (urlShare != null && (!urlShare.isEmpty())) {
                    doShare(urlShare);
                }
                break;
        }

    }

    /**
     * Logs the message only; nothing is shown to the user.
     */
    public void onError(String message) {
        Log.e("VIDEO_crop_ERROR" , "message  : "+message);
    }

    @Override
    public void getResult(String urlFile) {
        // Crop callbacks may arrive from the crop thread, so view work is done through
        // runOnUiThread.
        runOnUiThread(() -> {
            setVideoAreaSize(urlFile);
            // This code is already on the UI thread, so the inner block runs at once, before the
            // CropVideoRunnable that setVideoAreaSize posted to the video view.
            runOnUiThread(() -> {
                progressAlertDialog.dismiss();
                mVideoView.start();
                urlShare = urlFile;
                rl_action.setVisibility(View.VISIBLE);
                MediaFileUtils.saveToGallery(urlFile);
            });

        });

    }

    private void setVideoAreaSize(String urlFile) {
        video_layout.setVisibility(View.VISIBLE);
        // CropVideoRunnable receives the activity and the output path, and runs on a later turn of
        // the main loop.
        mVideoView.post(new CropVideoRunnable(CropActivity.this,urlFile));
    }
    public void cancelAction() {
        runOnUiThread(() -> finish());
    }

    @Override
    public void onCropStarted() {
        runOnUiThread(() -> showProgressDialog());
    }

    @Override
    public void onProgress(float progress) {
        runOnUiThread(() -> {
            progressAlertDialog.updateProgress((int) progress);
            Log.d(TAG, "onProgress: " + progress);
        });

    }

    public void showProgressDialog() {
        // Reuses the dialog built in initUi and creates one only if none exists.
        if (progressAlertDialog == null) {
            progressAlertDialog = new ProgressAlertDialog(this);
        }
        progressAlertDialog.show();
    }

    @Override
    public int getResActivity() {
        return R.layout.activity_video_crop;
    }

    @Override
    public void initUi() {
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(VideoConverterActivity.EXTRA_VIDEO_PATH)) {
            uri = Uri.parse(intent.getStringExtra(VideoConverterActivity.EXTRA_VIDEO_PATH));
            progressAlertDialog = new ProgressAlertDialog(CropActivity.this);
            videoCropper.videoUri = uri;
            videoCropper.timeLineView.setVideo(uri);
            TaskScheduler.schedule(new FrameAtPositionTask(videoCropper, "", 0L, "", 0));
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoCropper.context, videoCropper.videoUri);
            // The cropper starts with the full frame size from the file's metadata, and parseInt
            // needs both keys to be present.
            videoCropper.cropWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoCropper.cropHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Routes the cropper's callbacks back to this activity; onSave relies on this when it
            // calls cropHelper.onCropStarted.
            videoCropper.cropHelper = this;
            videoCropper.minRatio = 0.3F;
            videoCropper.maxRatio = 3.0F;
            videoCropper.cropImageView.setFixedAspectRatio(true);
            // minRatio and maxRatio are set before updateAspectRatio is called with 50, the same
            // value given to the seek bar, so slider and ratio start in step.
            videoCropper.updateAspectRatio(50);
            videoCropper.cropSeekBar.setProgress(50);
        } else {
            // Without the video path extra the activity leaves at once, but the controller setup
            // below still runs.
            onBackPressed();
        }
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion ");
            }
        });

    }

    @OnClick
    public void clickBt(View view) {
        switch (view.getId()) {
            case R.id.save:
                dialog = new DialogSaveFileAfterEdit(this, new DialogSaveFileAfterEdit.SaveListener() {
                    @Override
                    public void onSave(String nameFile) {
                        dialog.dismiss();
                        // cropHelper is this activity, so this shows the progress dialog before
                        // the work starts.
                        videoCropper.cropHelper.onCropStarted();
                        Rect cropRect = videoCropper.cropImageView.getCropRect();
                        // Width and height are the rectangle's spans and left and top are its
                        // offset: Rect(100, 50, 740, 530) gives a 640 by 480 crop starting at 100,
                        // 50.
                        int cropWidth = Math.abs(cropRect.left - cropRect.right);
                        int cropHeight = Math.abs(cropRect.top - cropRect.bottom);
                        int left = cropRect.left;
                        int top = cropRect.top;
                        File outputFile = MediaFileUtils.getCacheFile(nameFile, ".mp4");
                        String inputPath = MediaFileUtils.getPathFromUri(videoCropper.videoUri);
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(App.appContext, videoCropper.videoUri);
                        // duration in seconds
                        long duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
                        // The integer division truncates, e.g. 12750 ms becomes 12 s. The crop
                        // runs on its own thread, so this handler returns without waiting for it.
                        new Thread(new FfmpegCropTask(videoCropper, cropWidth, cropHeight, left, top, inputPath, outputFile, duration)).start();
                        try {
                            // Released right after the task starts, since only the duration was
                            // read from it.
                            retriever.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
                break;
        }


    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause ");
        // Remembers the playback position and pauses only when the video is actually playing.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
    }



}
