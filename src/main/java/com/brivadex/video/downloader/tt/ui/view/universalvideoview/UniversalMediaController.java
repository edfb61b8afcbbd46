/*
 * Builds its two children in code rather than from a layout: a borderless icon button and a
 * one-line title that fills the rest of the row. The video view passes itself in through
 * setVideoView; until then clicks do nothing. A click only starts or pauses the view, so the icon
 * changes just when updatePausePlay is called.
 */
package com.brivadex.video.downloader.tt.ui.view.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bar over a UniversalVideoView: a play/pause button and the title of what plays.
 */
public class UniversalMediaController extends LinearLayout {
    private final ImageButton playPauseButton;
    private final TextView titleView;
    private UniversalVideoView videoView;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A background given in the XML attributes is kept; only when there is none does the bar
        // get a semi-transparent black.
        if (getBackground() == null) {
            setBackgroundColor(0x99000000);
        }
        playPauseButton = new ImageButton(context);
        playPauseButton.setBackgroundColor(Color.TRANSPARENT);
        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until setVideoView runs, so an early click is ignored.
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    } else {
                        videoView.start();
                    }
                }
            }
        });
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 makes the title take whatever width the button leaves, and a
        // long title is cut with an ellipsis.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // With no video view yet, this shows the play icon.
        updatePausePlay();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Called by the video view this controller is given to.
     */
    void setVideoView(UniversalVideoView videoView) {
        this.videoView = videoView;
        updatePausePlay();
    }

    /**
     * Shows pause while the video plays and play otherwise.
     */
    void updatePausePlay() {
        // A missing video view counts as not playing.
        boolean playing = videoView != null && videoView.isPlaying();
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPauseButton.setContentDescription(playing ? "Pause" : "Play");
    }
}
