/*
 * Relays ffmpeg crop events to a CropCallback that may be null. Cancel, error and completion all
 * report the same output path through getResult, so the receiver cannot tell them apart from that
 * call alone. Only completion also calls EditorHelper.onSaveFinished.
 */
package editor.video.crop.task;

import android.util.Log;

import com.coder.ffmpeg.call.IFFmpegCallBack;

/**
 * Receives the events of the ffmpeg crop command
 */
public class FfmpegCropCallback implements IFFmpegCallBack {
    public final CropContextHolder contextHolder;
    public final CropCallback callback;
    public final String outputPath;

    public FfmpegCropCallback(CropContextHolder contextHolder, CropCallback callback, String outputPath) {
        this.contextHolder = contextHolder;
        this.callback = callback;
        this.outputPath = outputPath;
    }

    @Override
    public void onCancel() {
        if(callback != null){
            callback.getResult(outputPath);
        }
    }

    @Override
    public void onComplete() {
        Log.e("VideoOptions","onSuccess: ");
        if(callback != null){
            callback.getResult(outputPath);
        }
        // This runs even when callback is null, after the result is reported.
        common.helper.EditorHelper.onSaveFinished();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if(callback != null){
            callback.getResult(outputPath);
        }
    }

    @Override
    public void onProgress(int progressTime, long totalTime) {
        Log.e("VideoOptions","onProgress: "+progressTime);
        if(callback != null){
            // Only progressTime is passed on, widened to float, with no scaling.
            callback.onProgress(progressTime);
        }
    }

    @Override
    public void onStart() {
        Log.e("VideoOptions","onStart: ");
    }
}
