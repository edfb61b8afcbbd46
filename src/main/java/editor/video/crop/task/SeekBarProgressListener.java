/*
 * Forwards every seek bar progress change to the cropper's updateAspectRatio, whether the user or
 * code made it, since the fromUser flag is ignored; touch start and stop do nothing.
 */
package editor.video.crop.task;

import android.widget.SeekBar;

import com.brivadex.video.downloader.tt.ui.editor_video.crop.VideoCropper;

/**
 * Passes the seek bar progress on to the cropper
 */
public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener{

    public final VideoCropper cropper;

    public SeekBarProgressListener(VideoCropper cropper) {
        this.cropper = cropper;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        cropper.updateAspectRatio(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
