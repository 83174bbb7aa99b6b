/*
 * Draws twelve spokes around the centre of the bounds, each more opaque than the one before, and
 * turns the whole ring in 30-degree jumps. start registers this object as the animator's update
 * listener. onAnimationUpdate snaps the animated value to a step and invalidates the drawable.
 * draw rebuilds the spoke path only when the size of the bounds changes.
 */
package app.loading.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * 辐条状旋转加载drawable
 */
public class SpokeLoadingDrawable extends BaseLoadingDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private static final int STEP_COUNT = 12;

    public int lastWidth = 0, lastHeight = 0;

    public int rotationAngle = 0;
    public Path spokePath = new Path();

    public ValueAnimator animator;

    public SpokeLoadingDrawable() {
        // The value runs from 30 to 3600, ten turns in 10 s, and the null interpolator makes it
        // linear.
        animator = ValueAnimator.ofInt(360 / STEP_COUNT, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = this.getBounds();
        int width = rect.width(), height = rect.height();
        // Half the spoke thickness is width/22, at least 1 px; width 44 gives half 2, a bar from x
        // 34 to 42, and end circles reaching x 32 to 44.
        float half = Math.max(1f, width / 22f);
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - half, height / 2f, half, Path.Direction.CW);
            spokePath.addRect(width - 5 * half, height / 2f - half, width - half, height / 2f + half, Path.Direction.CW);
            spokePath.addCircle(width - 5 * half, height / 2f, half, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        for (int i = 0; i < STEP_COUNT; i++) {
            // Alpha rises by 17 per spoke from 85; spoke 11 would reach 272, so the cap holds it
            // at 255.
            paint.setAlpha(Math.min(255, (5 + i) * 17));
            canvas.rotate(360 / STEP_COUNT, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // For example, 359 / 30 = 11, giving an angle of 330.
        int value = (int) valueAnimator.getAnimatedValue();
        // 角度按步长取整，使旋转一格一格地跳动
        rotationAngle = value / (360 / STEP_COUNT) * (360 / STEP_COUNT);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // All listeners are removed here, so the next start can add this one again without
            // firing twice.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
