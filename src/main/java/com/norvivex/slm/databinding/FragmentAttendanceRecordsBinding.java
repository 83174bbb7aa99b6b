package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.view.calendar.CalendarView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.norvivex.slm.R;

/**
 * Binding for the attendance records fragment: a LinearLayout root holding a calendar and a
 * MultiTypeLayout, both fixed at construction.
 */
public final class FragmentAttendanceRecordsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final MultiTypeLayout stateLayout;
    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final View mtlAttendanceDetails;


    public FragmentAttendanceRecordsBinding(@NonNull LinearLayout rootView,
                                            @NonNull CalendarView calendarView,
                                            @NonNull MultiTypeLayout stateLayout,
                                            @NonNull ConstraintLayout clView,
                                            @NonNull View mtlAttendanceDetails) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.stateLayout = stateLayout;
        this.clView = clView;
        this.mtlAttendanceDetails = mtlAttendanceDetails;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAttendanceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAttendanceRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_attendance_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAttendanceRecordsBinding bind(@NonNull View rootView) {
        return new FragmentAttendanceRecordsBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.calendar_view),
                required(rootView, R.id.state_layout),
                required(rootView, R.id.cl_view),
                required(rootView, R.id.mtl_attendance_details));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
