/*
 * Binds the calendar date cell. bind finds a CircleView and a TextView by id through required, and
 * the constructor stores each twice: under dateCircle and dateText, and under the aliases cvPoint
 * and tvDate. The inflate overloads build the layout and pass its root to bind.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.CircleView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemCalendarDateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleView dateCircle;

    @NonNull
    public final TextView dateText;
    /**
     * cvPoint and tvDate are set from dateCircle and dateText and refer to the same objects.
     */
    @NonNull
    public final CircleView cvPoint;

    @NonNull
    public final TextView tvDate;


    public ItemCalendarDateBinding(@NonNull FrameLayout rootView, @NonNull CircleView circleView,
                                    @NonNull TextView textView) {
        this.rootView = rootView;
        this.dateCircle = circleView;
        this.dateText = textView;
        this.cvPoint = this.dateCircle;
        // Aliases follow the fields they copy, because a blank final cannot be read before it is
        // assigned.
        this.tvDate = this.dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so that bind receives the cell root; a non-null
        // parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.item_calendar_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarDateBinding bind(@NonNull View rootView) {
        // The FrameLayout cast is the first argument, so a root of another class throws before
        // either lookup. date_circle is then resolved before date_text, so if both are absent the
        // message names date_circle.
        return new ItemCalendarDateBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.date_circle),
                required(rootView, R.id.date_text));
    }

    /**
     * Throws NullPointerException with the resource name when id has no view under rootView;
     * otherwise returns the view cast to the type the caller's slot expects.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
