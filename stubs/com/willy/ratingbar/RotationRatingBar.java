// Stand-in for com.willy.ratingbar.RotationRatingBar (rating-bar library, not served here): a small
// view that draws a row of five stars as plain circles (amber when rated, grey when not), lets a
// touch set the rating and tells a listener about changes.
// It carries only what the rate sheet (app.ui.rate) uses.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A row of five stars rated in whole stars; a touch (or drag) over the row sets the rating to the
 * star under the finger.
 */
public class RotationRatingBar extends BaseRatingBar {
    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = Color.rgb(0xFF, 0xC1, 0x07);
    private static final int EMPTY_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private OnRatingChangeListener listener;

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Sets the rating, kept within 0..5, and tells the listener when it changed.
     */
    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float newRating, boolean fromUser) {
        newRating = Math.max(0f, Math.min(NUM_STARS, newRating));
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = Math.round(40 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = starCellWidth();
        float cellHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(cellWidth, cellHeight) * 0.45f;
        float centerY = getPaddingTop() + cellHeight / 2f;
        for (int star = 0; star < NUM_STARS; star++) {
            float centerX = getPaddingLeft() + cellWidth * star + cellWidth / 2f;
            paint.setColor(star < rating ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRating(starAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                setRating(starAt(event.getX()), true);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The 1-based number of the star under x; touches left of the row give 0.
     */
    private float starAt(float x) {
        float cellWidth = starCellWidth();
        if (cellWidth <= 0f || x < getPaddingLeft()) {
            return 0f;
        }
        return (float) Math.floor((x - getPaddingLeft()) / cellWidth) + 1f;
    }

    private float starCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
    }
}
