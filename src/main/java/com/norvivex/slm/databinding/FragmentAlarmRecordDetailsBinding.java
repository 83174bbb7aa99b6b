/*
 * Inflates or wraps the fragment_alarm_record_details layout and keeps typed references to its
 * FrameLayout root, a HardCodeDetailsLayout and a MultiTypeLayout. inflate builds the tree, bind
 * fetches both children by ID through required, and getRoot returns the root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.hardCode.details.HardCodeDetailsLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class FragmentAlarmRecordDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HardCodeDetailsLayout layoutHc;

    @NonNull
    public final MultiTypeLayout layoutMultiType;

    public FragmentAlarmRecordDetailsBinding(@NonNull FrameLayout rootView,
                                             @NonNull HardCodeDetailsLayout layoutHc,
                                             @NonNull MultiTypeLayout layoutMultiType) {
        this.rootView = rootView;
        this.layoutHc = layoutHc;
        this.layoutMultiType = layoutMultiType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlarmRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only for layout parameters. When attachToParent is true the root is
     * added afterwards, and parent must be non-null.
     */
    @NonNull
    public static FragmentAlarmRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alarm_record_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarmRecordDetailsBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout. layout_hc is fetched before layout_multi_type, so when
        // both are missing the error names layout_hc.
        return new FragmentAlarmRecordDetailsBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.layout_hc),
                required(rootView, R.id.layout_multi_type));
    }

    /**
     * T is inferred at the call site, where a child of the wrong class fails with
     * ClassCastException. A missing ID throws NullPointerException naming the resource.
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
