/*
 * A view that paints the bitmaps in its public frames list edge to edge from the left. Each time
 * its width changes, it schedules a FrameExtractTask that is handed this view and the new width.
 * Its measured height is the frames_video_height dimension plus vertical padding, so the strip has
 * its height before any frames exist.
 */
package com.brivadex.video.downloader.tt.ui.editor_video.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.brivadex.video.downloader.tt.R;

import editor.video.crop.task.FrameExtractTask;
import editor.video.crop.task.TaskScheduler;

import java.util.ArrayList;

/**
 * strip of video frames drawn side by side
 */

public class TimeLineView extends View {

    /**
     * Pixel height read once from resources; onMeasure asks for this plus top and bottom padding.
     */
    public int frameHeight = 0;
    public Uri videoUri;
    public Context context;
    public ArrayList<Bitmap> frames;

    public TimeLineView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        frameHeight = context.getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // the whole view width needed params, start extract frames
        super.onSizeChanged(w, h, oldW, oldH);
        // A change of height alone schedules nothing; on first layout oldW is 0, so any nonzero
        // width schedules one task.
        if (w != oldW) {
            TaskScheduler.schedule(new FrameExtractTask(this, "", 0L, "", w));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (frames != null) {
            int startPosition = 0;
            canvas.save();
            @SuppressWarnings("UnnecessaryLocalVariable") final int top = 0;
            for (int i = 0; i < frames.size(); i++) {
                Bitmap bitmap = frames.get(i);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, startPosition, top, null);
                    // Null entries are skipped and take no space, so each bitmap starts at the
                    // summed widths of the bitmaps drawn before it; widths 60, null, 60 give x = 0
                    // and x = 60, and no bitmap is scaled.
                    startPosition += bitmap.getWidth();
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minW = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int w = resolveSizeAndState(minW, widthMeasureSpec, 1);

        int minH = getPaddingBottom() + getPaddingTop() + frameHeight;
        int h = resolveSizeAndState(minH, heightMeasureSpec, 1);

        setMeasuredDimension(w, h);
    }

    public void setVideo(Uri uri) {
        videoUri = uri;
    }

}
