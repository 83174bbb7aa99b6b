package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.CircleView;

/**
 * Handles to one calendar date cell: a FrameLayout root holding a circle and a date text. The
 * constructor takes them in that order.
 */
public final class ItemCalendarDateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleView dateCircle;

    @NonNull
    public final TextView dateText;

    public ItemCalendarDateBinding(@NonNull FrameLayout rootView, @NonNull CircleView circleView,
                                    @NonNull TextView textView) {
        this.rootView = rootView;
        this.dateCircle = circleView;
        this.dateText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
