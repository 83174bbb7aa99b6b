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
 * Binding for the daily attendance fragment: a LinearLayout root with one clock-in view and two
 * daily views.
 */
public final class FragmentAttendanceDailyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AttendanceClockInView advSignIn;

    @NonNull
    public final AttendanceDailyView attendanceDaily;

    @NonNull
    public final AttendanceDailyView attendanceDaily2;
    @NonNull
    public final View aciv;

    @NonNull
    public final AttendanceDailyView advSignOut;

    @NonNull
    public final AttendanceClockInView clockInView;

    @NonNull
    public final AttendanceDailyView dailyView;


    /**
     * attendanceDaily and attendanceDaily2 share a type, so swapping them compiles but exchanges
     * which view each field refers to.
     */
    public FragmentAttendanceDailyBinding(@NonNull LinearLayout rootView,
                                          @NonNull AttendanceClockInView advSignIn,
                                          @NonNull AttendanceDailyView attendanceDaily,
                                          @NonNull AttendanceDailyView attendanceDaily2,
                                          @NonNull View aciv,
                                          @NonNull AttendanceDailyView advSignOut,
                                          @NonNull AttendanceClockInView clockInView,
                                          @NonNull AttendanceDailyView dailyView) {
        this.rootView = rootView;
        this.advSignIn = advSignIn;
        this.attendanceDaily = attendanceDaily;
        this.attendanceDaily2 = attendanceDaily2;
        this.aciv = aciv;
        this.advSignOut = advSignOut;
        this.clockInView = clockInView;
        this.dailyView = dailyView;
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
        return new FragmentAttendanceDailyBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.adv_sign_in),
                required(rootView, R.id.attendance_daily),
                required(rootView, R.id.attendance_daily2),
                required(rootView, R.id.aciv),
                required(rootView, R.id.adv_sign_out),
                required(rootView, R.id.clock_in_view),
                required(rootView, R.id.daily_view));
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
