/*
 * A layout that inflates the cropper views, gives the crop seek bar a progress listener and the
 * top handler seek bar a stop listener, and turns a seek bar position into a fixed aspect ratio on
 * the crop image view.
 */
package com.brivadex.video.downloader.tt.ui.editor_video.crop;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.brivadex.video.downloader.tt.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import editor.video.crop.task.CropCallback;
import editor.video.crop.task.SeekBarProgressListener;
import editor.video.crop.task.SeekBarStopListener;

/**
 * handle crop video
 */

public class VideoCropper extends FrameLayout {
    public SeekBar cropSeekBar;
    public SeekBar topHandlerSeekBar;
    public CropCallback cropHelper;
    public TimeLineView timeLineView;
    public static final int ZERO = 0;
    public Uri videoUri;
    public Context context;
    /**
     * Bounds of the ratio range mapped onto the seek bar: position 0 gives 1.0 and the seek bar
     * maximum gives 1.78.
     */
    public float minRatio = 1f;
    public float maxRatio = 1.78f;
    public CropImageView cropImageView;
    public int cropWidth = ZERO;
    public int cropHeight = ZERO;

    public VideoCropper(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;


        View inflated = LayoutInflater.from(context).inflate(R.layout.view_cropper, this, true);

        cropSeekBar = inflated.findViewById(R.id.cropSeekbar);
        topHandlerSeekBar = inflated.findViewById(R.id.handlerTop);
        cropImageView = inflated.findViewById(R.id.cropFrame);
        timeLineView = inflated.findViewById(R.id.timeLineView);

        cropSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        topHandlerSeekBar.setOnSeekBarChangeListener(new SeekBarStopListener(this));

    }


    /**
     * update crop frame sizes, ratio is determined by the given seekbar position
     */
    public void updateAspectRatio(int pos) {
        // Linear map from position to ratio: with a maximum of 100 and pos 50, 1 + (0.78 / 100) *
        // 50 = 1.39.
        float ratio = minRatio + ((Math.abs(minRatio - maxRatio) / cropSeekBar.getMax()) * pos);
        int w, h;
        // The longer stored side is kept and the other is derived from it; with cropWidth 1000 and
        // ratio 1.39, h = (int) 719.4 = 719. Equal sides take the else branch and keep the height.
        if (cropWidth > cropHeight) {
            w = cropWidth;
            h = (int) (w / ratio);
        } else {
            h = cropHeight;
            w = (int) (ratio * h);
        }

        cropImageView.setAspectRatio(w, h);
        cropImageView.setFixedAspectRatio(true);

    }


}
