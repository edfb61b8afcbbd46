// Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper),
// which is not served here: shows a bitmap and keeps a crop rectangle, of a fixed aspect ratio when
// asked, inside it; the rectangle can be dragged.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The bitmap is drawn centred and scaled to fit; outside the crop rectangle it is shaded. The
 * rectangle is kept in bitmap pixels, as getCropRect returns it.
 */
public class CropImageView extends View {
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private final Rect cropRect = new Rect();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint();
    /**
     * Where the bitmap is drawn: its scale and top-left corner in the view.
     */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitCropRect();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        fitCropRect();
    }

    /**
     * The width:height the crop rectangle keeps while the fixed aspect ratio is on.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fitCropRect();
    }

    /**
     * The crop rectangle in bitmap pixels, or null while there is no bitmap.
     */
    public Rect getCropRect() {
        return bitmap == null ? null : new Rect(cropRect);
    }

    /**
     * The largest rectangle of the ratio (the whole bitmap without one) that the bitmap holds,
     * around the centre of the previous rectangle.
     */
    private void fitCropRect() {
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int w = bitmapWidth;
            int h = bitmapHeight;
            if (fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
                if ((long) bitmapWidth * aspectRatioY > (long) bitmapHeight * aspectRatioX) {
                    w = (int) ((long) bitmapHeight * aspectRatioX / aspectRatioY);
                } else {
                    h = (int) ((long) bitmapWidth * aspectRatioY / aspectRatioX);
                }
            }
            int centerX = cropRect.isEmpty() ? bitmapWidth / 2 : cropRect.centerX();
            int centerY = cropRect.isEmpty() ? bitmapHeight / 2 : cropRect.centerY();
            int left = Math.max(0, Math.min(centerX - w / 2, bitmapWidth - w));
            int top = Math.max(0, Math.min(centerY - h / 2, bitmapHeight - h));
            cropRect.set(left, top, left + w, top + h);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        offsetX = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2;
        offsetY = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2;
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawRect(0, 0, bitmap.getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, bitmap.getWidth(), bitmap.getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, bitmap.getWidth(), cropRect.bottom, shadePaint);
        canvas.restore();
        canvas.drawRect(offsetX + cropRect.left * scale, offsetY + cropRect.top * scale,
                offsetX + cropRect.right * scale, offsetY + cropRect.bottom * scale, borderPaint);
    }

    /**
     * A drag that starts inside the rectangle moves it, within the bitmap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || scale <= 0) {
            return false;
        }
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = cropRect.contains((int) x, (int) y);
                if (dragging && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    int dx = Math.round(x - lastX);
                    int dy = Math.round(y - lastY);
                    dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
                    dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
                    cropRect.offset(dx, dy);
                    // the part of the move not applied by rounding is kept for the next one
                    x = lastX + dx;
                    y = lastY + dy;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    performClick();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        lastX = x;
        lastY = y;
        return dragging || super.onTouchEvent(event);
    }
}
