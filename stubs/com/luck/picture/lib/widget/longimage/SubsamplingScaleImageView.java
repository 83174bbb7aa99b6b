// Stand-in for PictureSelector's SubsamplingScaleImageView: shows a (long) picture fitted to its width,
// moved by dragging when pan is enabled; a double tap zooms in to twice that (or back) when zoom is
// enabled. The other settings are kept as given.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SubsamplingScaleImageView extends View {
    private Bitmap bitmap;
    private float zoom = 1f;
    private float left;
    private float top;
    private boolean quickScaleEnabled = true;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private int doubleTapZoomDuration;
    private int minimumScaleType;
    private int doubleTapZoomDpi;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector gestures;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (panEnabled) {
                    left += dx;
                    top += dy;
                    clampAndInvalidate();
                }
                return panEnabled;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomEnabled) {
                    // Double tap jumps at once between the fitted width and twice that width,
                    // without aiming at the tapped point. The library animates for
                    // doubleTapZoomDuration toward that point, and it also zooms on a pinch, which
                    // this stub lacks.
                    zoom = zoom > 1f ? 1f : 2f;
                    clampAndInvalidate();
                }
                return zoomEnabled;
            }
        });
    }

    public void setImage(ImageSource source, ImageViewState state) {
        bitmap = source.bitmap;
        zoom = state != null && state.scale > 0 && bitmap != null && getWidth() > 0
                ? state.scale * bitmap.getWidth() / getWidth() : 1f;
        // The point is used as the top-left offset in view pixels, and orientation is ignored. The
        // library's ImageViewState holds the center in source coordinates.
        left = state != null && state.point != null ? state.point.x : 0;
        top = state != null && state.point != null ? state.point.y : 0;
        clampAndInvalidate();
    }

    public boolean isQuickScaleEnabled() {
        return quickScaleEnabled;
    }

    public void setQuickScaleEnabled(boolean enabled) {
        quickScaleEnabled = enabled;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public boolean isPanEnabled() {
        return panEnabled;
    }

    public void setPanEnabled(boolean enabled) {
        panEnabled = enabled;
    }

    public void setDoubleTapZoomDuration(int durationMillis) {
        doubleTapZoomDuration = durationMillis;
    }

    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
    }

    public void setDoubleTapZoomDpi(int dpi) {
        doubleTapZoomDpi = dpi;
    }

    private float scale() {
        return bitmap == null || bitmap.getWidth() == 0 ? 1f : zoom * getWidth() / bitmap.getWidth();
    }

    private void clampAndInvalidate() {
        if (bitmap != null) {
            float scale = scale();
            left = Math.max(0, Math.min(left, bitmap.getWidth() * scale - getWidth()));
            top = Math.max(0, Math.min(top, bitmap.getHeight() * scale - getHeight()));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clampAndInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = scale();
        matrix.setScale(scale, scale);
        matrix.postTranslate(-left, -top);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
