package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.view.calendar.CalendarView;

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
    public final MultiTypeLayout multiTypeLayout;

    public FragmentAttendanceRecordsBinding(@NonNull LinearLayout rootView,
                                            @NonNull CalendarView calendarView,
                                            @NonNull MultiTypeLayout multiTypeLayout) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.multiTypeLayout = multiTypeLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
