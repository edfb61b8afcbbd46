/*
 * Loads a preview frame only when the user releases the seek bar, not on each change.
 */
package editor.video.crop.task;

import android.widget.SeekBar;

import com.brivadex.video.downloader.tt.ui.editor_video.crop.VideoCropper;

/**
 * Loads the frame at the seek bar position when the user stops dragging
 *
 */
public class SeekBarStopListener implements SeekBar.OnSeekBarChangeListener{
    public final VideoCropper cropper;

    public SeekBarStopListener(VideoCropper cropper) {
        this.cropper = cropper;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // An empty tag and name with no delay make TaskScheduler submit the task at once and not
        // track it, so frames for quick successive releases can load concurrently.
        TaskScheduler.schedule(new FrameAtPositionTask(cropper, "", 0L, "", seekBar.getProgress()));
    }
}
