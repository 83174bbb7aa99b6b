package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.attendance.AttendanceClockInView;
import com.norvivex.slm.view.attendance.daily.AttendanceDailyView;

/**
 * Binding for the daily attendance fragment: a LinearLayout root with one clock-in view and two
 * daily views.
 */
public final class FragmentAttendanceDailyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AttendanceClockInView attendanceClockIn;

    @NonNull
    public final AttendanceDailyView attendanceDaily;

    @NonNull
    public final AttendanceDailyView attendanceDaily2;

    /**
     * attendanceDaily and attendanceDaily2 share a type, so swapping them compiles but exchanges
     * which view each field refers to.
     */
    public FragmentAttendanceDailyBinding(@NonNull LinearLayout rootView,
                                          @NonNull AttendanceClockInView attendanceClockIn,
                                          @NonNull AttendanceDailyView attendanceDaily,
                                          @NonNull AttendanceDailyView attendanceDaily2) {
        this.rootView = rootView;
        this.attendanceClockIn = attendanceClockIn;
        this.attendanceDaily = attendanceDaily;
        this.attendanceDaily2 = attendanceDaily2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
