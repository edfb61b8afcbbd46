/*
 * Draws a horizontal track with two round thumbs over the whole numbers absoluteMinValue to
 * absoluteMaxValue and lets the user drag one thumb at a time. Values map linearly to pixels
 * through valueToX and xToValue, which both keep thumbRadius of room at each end so the thumbs are
 * not clipped. A gesture picks a thumb on ACTION_DOWN and keeps it in pressedThumb until up or
 * cancel. Each move goes through the clamping setters, which keep min at or below max, and the
 * listener hears only real changes.
 */
package com.brivadex.video.downloader.tt.ui.view.universalvideoview.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb bar choosing a range of whole numbers between absoluteMinValue and absoluteMaxValue
 * (seconds on the trim screen). Dragging a thumb changes its value and tells the listener.
 */
public class RangeSeekBar extends View {
    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    /**
     * Bounds of the range; after changing them call updateRangeValues.
     */
    public int absoluteMinValue = 0;
    public int absoluteMaxValue = 100;
    /**
     * Starts from the default bounds 0 and 100; changing the bounds later does not move the
     * selection until updateRangeValues runs.
     */
    private int selectedMinValue = absoluteMinValue;
    private int selectedMaxValue = absoluteMaxValue;
    private OnRangeSeekBarChangeListener listener;
    /**
     * The thumb the current gesture drags; NO_THUMB outside a gesture, so moveThumb then changes
     * nothing.
     */
    private int pressedThumb = NO_THUMB;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled to pixels: density 3 gives a 30 px thumb radius and a
        // 12 px line.
        thumbRadius = 10 * density;
        lineHeight = 4 * density;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the selected values inside the absolute bounds after those changed.
     */
    public void updateRangeValues() {
        // Min is clamped first so max can then be clamped against the new min, which keeps min at
        // or below max. Bounds 0..10 with a selection of 5..50 become 5..10.
        selectedMinValue = clamp(selectedMinValue, absoluteMinValue, absoluteMaxValue);
        selectedMaxValue = clamp(selectedMaxValue, selectedMinValue, absoluteMaxValue);
        invalidate();
    }

    public Number getSelectedMinValue() {
        return selectedMinValue;
    }

    public Number getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setSelectedMinValue(Number value) {
        // The min is capped at the current max, so a min thumb dragged past the max thumb stops on
        // it.
        selectedMinValue = clamp(value.intValue(), absoluteMinValue, selectedMaxValue);
        invalidate();
    }

    public void setSelectedMaxValue(Number value) {
        selectedMaxValue = clamp(value.intValue(), selectedMinValue, absoluteMaxValue);
        invalidate();
    }

    private static int clamp(int value, int min, int max) {
        // Math.min runs before Math.max, so when min exceeds max the result is min.
        return Math.max(min, Math.min(value, max));
    }

    private float valueToX(int value) {
        // The track length between the two outermost thumb centres.
        float width = getWidth() - 2 * thumbRadius;
        int span = absoluteMaxValue - absoluteMinValue;
        // A zero or negative span puts every value at the left end instead of dividing by zero.
        // With a width of 300 px, radius 30 and bounds 0..60, the value 30 maps to 30 + 240*30/60
        // = 150.
        return thumbRadius + (span <= 0 ? 0 : width * (value - absoluteMinValue) / span);
    }

    private int xToValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        // The inverse of valueToX, rounded to the nearest whole value. An x beyond the track gives
        // a value outside the bounds, which the setters then clamp. With the numbers above, x =
        // 150 gives a fraction of 0.5 and the value 30.
        float fraction = width <= 0 ? 0 : (x - thumbRadius) / width;
        return absoluteMinValue + Math.round(fraction * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 200 dp of width when the parent leaves it free, and for the thumb diameter plus
        // vertical padding as height.
        int width = getDefaultSize((int) (200 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = resolveSize((int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        int activeColor = isEnabled() ? Color.rgb(0xFE, 0x2C, 0x55) : Color.GRAY;
        paint.setColor(Color.LTGRAY);
        // The full grey track is drawn first, then the selected part and both thumbs on top in the
        // active colour, which is grey too when the bar is disabled.
        canvas.drawRect(thumbRadius, centerY - lineHeight / 2, getWidth() - thumbRadius, centerY + lineHeight / 2, paint);
        paint.setColor(activeColor);
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint);
        canvas.drawCircle(minX, centerY, thumbRadius, paint);
        canvas.drawCircle(maxX, centerY, thumbRadius, paint);
    }

    /**
     * A touch takes the nearer thumb (the max one when both are at the same place and the touch
     * is to their right); moving it changes that value, never past the other thumb.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMinValue));
                float toMax = Math.abs(x - valueToX(selectedMaxValue));
                // A tie happens when both thumbs sit at the same value. A touch to their right
                // takes the max thumb, since a min thumb dragged right would be held at max.
                if (toMin == toMax) {
                    pressedThumb = x > valueToX(selectedMaxValue) ? MAX_THUMB : MIN_THUMB;
                } else {
                    pressedThumb = toMin < toMax ? MIN_THUMB : MAX_THUMB;
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The thumb jumps to the touch point at once instead of waiting for the first
                // move.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                // The final position is applied before the gesture ends; performClick keeps click
                // handling for accessibility in step with this override.
                moveThumb(x);
                pressedThumb = NO_THUMB;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the values reached so far.
                pressedThumb = NO_THUMB;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        int oldMin = selectedMinValue;
        int oldMax = selectedMaxValue;
        if (pressedThumb == MIN_THUMB) {
            setSelectedMinValue(xToValue(x));
        } else if (pressedThumb == MAX_THUMB) {
            setSelectedMaxValue(xToValue(x));
        }
        // Compared with the values from before the move, so a move that clamps to the same values
        // sends nothing.
        if (listener != null && (oldMin != selectedMinValue || oldMax != selectedMaxValue)) {
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue);
        }
    }
}
