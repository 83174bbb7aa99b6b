/*
 * Inflates or wraps the fragment_attendance_records layout and keeps typed references to its
 * LinearLayout root, a CalendarView and a MultiTypeLayout. inflate builds the tree, bind fetches
 * both children through required, and getRoot returns the root.
 */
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
import com.norvivex.slm.R;

public final class FragmentAttendanceRecordsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CalendarView clView;

    @NonNull
    public final MultiTypeLayout mtlAttendanceDetails;


    public FragmentAttendanceRecordsBinding(@NonNull LinearLayout rootView,
                                            @NonNull CalendarView clView,
                                            @NonNull MultiTypeLayout mtlAttendanceDetails) {
        this.rootView = rootView;
        this.clView = clView;
        this.mtlAttendanceDetails = mtlAttendanceDetails;
    }

    /**
     * Returns LinearLayout, narrower than the View the interface declares, which Java allows as a
     * covariant return. Callers holding this binding type get the layout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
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
        // cl_view is checked before mtl_attendance_details, so the error names cl_view when both
        // are missing.
        return new FragmentAttendanceRecordsBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.cl_view),
                required(rootView, R.id.mtl_attendance_details));
    }

    /**
     * Throws NullPointerException naming the resource when the ID is absent.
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
