package editor.video.crop.task;

/**
 * Receives the start, progress and result of the cropping of a video
 *
 */
public interface CropCallback {
    /**
     * Receives the output path after completion, cancel or error alike.
     */
    void getResult (String path);
    void onProgress (float percent);
    void onCropStarted ();
}
