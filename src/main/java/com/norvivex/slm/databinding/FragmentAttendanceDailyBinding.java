/*
 * Inflates or wraps the fragment_attendance_daily layout and keeps typed references to its root
 * and three children. inflate builds the tree and hands its root to bind, which fetches each child
 * by ID through required and passes the views to the constructor. getRoot returns the root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.attendance.AttendanceClockInView;
import com.norvivex.slm.view.attendance.daily.AttendanceDailyView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Binding for the daily attendance fragment: a LinearLayout root with one clock-in view and the
 * clock-in and clock-out cards.
 */
public final class FragmentAttendanceDailyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The clock-in button view; it also carries the title.
     */
    @NonNull
    public final AttendanceClockInView aciv;

    /**
     * The clock-in (on work) card.
     */
    @NonNull
    public final AttendanceDailyView advSignIn;

    /**
     * The clock-out (off work) card.
     */
    @NonNull
    public final AttendanceDailyView advSignOut;

    /**
     * advSignIn and advSignOut share a type, so swapping them compiles but exchanges the two
     * cards.
     */
    public FragmentAttendanceDailyBinding(@NonNull LinearLayout rootView,
                                          @NonNull AttendanceClockInView aciv,
                                          @NonNull AttendanceDailyView advSignIn,
                                          @NonNull AttendanceDailyView advSignOut) {
        this.rootView = rootView;
        this.aciv = aciv;
        this.advSignIn = advSignIn;
        this.advSignOut = advSignOut;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAttendanceDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves the inflater only for layout parameters. The root is attached afterwards when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentAttendanceDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_attendance_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAttendanceDailyBinding bind(@NonNull View rootView) {
        // The children are fetched in the order aciv, adv_sign_in, adv_sign_out, so the error
        // names the first missing one in that order. The root must be a LinearLayout.
        return new FragmentAttendanceDailyBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.aciv),
                required(rootView, R.id.adv_sign_in),
                required(rootView, R.id.adv_sign_out));
    }

    /**
     * A missing ID throws NullPointerException with its resource name. A view of the wrong class
     * fails with ClassCastException at the call site, where T is inferred.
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
