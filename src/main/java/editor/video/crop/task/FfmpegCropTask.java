/*
 * Crops a video with ffmpeg. It builds a crop filter from the given rectangle, tells the cropper's
 * CropCallback that the crop started, and hands the command and an FfmpegCropCallback to
 * FFmpegCommand, which reports progress and the output path. The command overwrites an existing
 * output (-y) and copies the audio unchanged (-c:a copy), while the video goes through the crop
 * filter.
 */
package editor.video.crop.task;

import android.util.Log;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.brivadex.video.downloader.tt.ui.editor_video.crop.VideoCropper;

import java.io.File;

public final class FfmpegCropTask implements Runnable {
    public final VideoCropper cropper;
    public final int cropWidth;
    public final int cropHeight;
    public final int cropX;
    public final int cropY;
    public final String inputPath;
    public final File outputFile;
    public final long duration;

    public FfmpegCropTask(VideoCropper cropper, int cropWidth, int cropHeight, int cropX, int cropY, String inputPath, File outputFile, long duration) {
        this.cropper = cropper;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.cropX = cropX;
        this.cropY = cropY;
        this.inputPath = inputPath;
        this.outputFile = outputFile;
        this.duration = duration;
    }

    @Override
    public final void run() {
        final CropContextHolder contextHolder = new CropContextHolder(cropper.context);
        String outputParam = outputFile.getAbsolutePath();
        // cropHelper may be null; then the start notice is skipped and FfmpegCropCallback drops
        // the callback events.
        CropCallback callbackRef = cropper.cropHelper;
        if (callbackRef != null) {
            callbackRef.onCropStarted();
        }
        // This joined string is built only for the log line below; the array further down is what
        // actually runs.
        String string = "ffmpeg" + " " +
                "-y" + " " +
                "-i" + " " +
                inputPath + " " +
                "-filter:v" + " " +
                "crop" + "=" +
                cropWidth + ":" +
                cropHeight + ":" +
                cropX + ":" +
                cropY + " " +
                "-threads" + " " +
                "5" + " " +
                "-strict" + " " +
                "-2" + " " +
                "-c:a" + " " +
                "copy" + " " +
                outputParam;
        String cmd = string.trim();
        Log.d("ffmpeg-cmdCom","fullCommand: "+cmd);

        // paths are passed as single arguments so spaces in them cannot split or add arguments
        String[] command = {
                "ffmpeg", "-y", "-i", inputPath, "-filter:v",
                "crop=" + cropWidth + ":" + cropHeight + ":" + cropX + ":" + cropY,
                "-threads", "5", "-strict", "-2", "-c:a", "copy", outputParam
        };

        // Each argument is logged on its own line so the boundaries between paths and options
        // show.
        for (String arg : command) {
            Log.d("ffmpeg-cmdCom", "fullCommand______: " + arg);
        }

        FFmpegCommand.setDebug(true);
        // The callback gets the absolute output path, the same one passed as the last ffmpeg
        // argument.
        FFmpegCommand.runCmd(command, new FfmpegCropCallback(contextHolder, callbackRef, outputParam));


    }
}
