/*
 * Binds activity_inspection_result, whose root is itself a MultiTypeLayout. bind resolves
 * multi_type_layout twice, so secondMultiTypeLayout and multiTypeLayout get one view object; if
 * the root carries that id, findViewById returns the root, making all three fields the same view.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityInspectionResultBinding implements ViewBinding {
    @NonNull
    public final MultiTypeLayout rootView;

    @NonNull
    public final MultiTypeLayout secondMultiTypeLayout;
    @NonNull
    public final MultiTypeLayout multiTypeLayout;


    /**
     * The three MultiTypeLayout arguments share one type, so their order is enforced only by
     * position.
     */
    public ActivityInspectionResultBinding(@NonNull MultiTypeLayout rootView,
            @NonNull MultiTypeLayout secondMultiTypeLayout,
            @NonNull MultiTypeLayout multiTypeLayout) {
        this.rootView = rootView;
        this.secondMultiTypeLayout = secondMultiTypeLayout;
        this.multiTypeLayout = multiTypeLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInspectionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInspectionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the MultiTypeLayout root that bind casts; attach set to true
        // would return the parent instead.
        View root = inflater.inflate(R.layout.activity_inspection_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInspectionResultBinding bind(@NonNull View rootView) {
        return new ActivityInspectionResultBinding(
                (MultiTypeLayout) rootView,
                // the root is the page's one multi-type layout: the screen and its result observer switch it under both names
                required(rootView, R.id.multi_type_layout),
                required(rootView, R.id.multi_type_layout));
    }

    private static <T extends View> T required(View rootView, int id) {
        // The search starts at rootView itself before its children, which settles the case where
        // the root and a child share an id: the root wins.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
