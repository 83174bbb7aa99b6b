/*
 * Touch handler that drags an attendance slider horizontally and, on release, snaps it to one end.
 * A down event records the raw finger x, each move offsets the resting position by the drag
 * distance, and up or cancel picks an end from the halfway point, starts the view's scroller and
 * may fire its completion callback. While the view is disabled every event is ignored and reported
 * as unhandled.
 */
package app.attendance.slider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import com.norvivex.slm.view.attendance.slider.AttendanceSliderView;

public final class AttendanceSliderTouchListener implements View.OnTouchListener {
    public final AttendanceSliderView slider;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        AttendanceSliderView sliderView = slider;
        Intrinsics.checkNotNullParameter(sliderView, "this$0");
        if (!sliderView.disabled) {
            int action = event.getAction();
            // Up and cancel both fall through to the release handling.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // The new position is the drag distance since the down event added to the
                        // resting position; for example, targetX 0, down at 100 and raw x 160 give
                        // 60.
                        sliderView.slideTo(sliderView.currentX = event.getRawX() - sliderView.downX + sliderView.targetX);
                        return !sliderView.disabled;
                    }
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return !sliderView.disabled;
                    }
                }
                float position = sliderView.currentX;
                float maxValue = sliderView.maxX;
                float target = 0.0F;
                // Past half of maxX it snaps to the end: with maxX 300 and currentX 200 the scroll
                // runs from 200 by +100 and targetX becomes 300. The LEFT style reports completion
                // here.
                if (position > maxValue / 2) {
                    if (position > maxValue) {
                        position = maxValue;
                    }
                    sliderView.scroller.startScroll((int) position, 0, (int) (maxValue - position), 0);
                    if (sliderView.slidingStyle == AttendanceSliderView.SlidingStyle.LEFT) {
                        Function1 callback = sliderView.slidingCompleteCall;
                        if (callback != null) {
                            callback.invoke(sliderView);
                        }
                    }
                    target = sliderView.maxX;
                } else {
                    // Otherwise it snaps back to 0. A drag left of 0 becomes a zero-length scroll
                    // from 0, and the RIGHT style reports completion here.
                    Number number;
                    if (position < 0.0F) {
                        number = 0;
                    } else {
                        number = position;
                    }
                    sliderView.scroller.startScroll(number.intValue(), 0, -number.intValue(), 0);
                    if (sliderView.slidingStyle == AttendanceSliderView.SlidingStyle.RIGHT) {
                        Function1 callback = sliderView.slidingCompleteCall;
                        if (callback != null) {
                            callback.invoke(sliderView);
                        }
                    }
                }
                sliderView.currentX = target;
                sliderView.targetX = target;
                sliderView.invalidate();
            } else {
                // Stops parent containers from taking over the gesture once dragging has begun.
                sliderView.getParent().requestDisallowInterceptTouchEvent(true);
                sliderView.downX = event.getRawX();
            }
        }
        return !sliderView.disabled;
    }

    public AttendanceSliderTouchListener(AttendanceSliderView slider) {
        this.slider = slider;
    }
}
