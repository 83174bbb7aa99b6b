/*
 * Binds activity_inspection_records, a ConstraintLayout root with a keyword search field, a filter
 * icon and a separator. bind resolves et_key, iv_high_filter and separator_view; et_key fills both
 * searchText and etKey, and iv_high_filter feeds both the ivHighFilter and iconView arguments.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * separatorView is typed as plain View, so only View methods are available on it without a cast.
 * ivHighFilter is a ConstraintLayout ImageFilterView.
 */
public final class ActivityInspectionRecordsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KeywordSearchText searchText;

    @NonNull
    public final ImageFilterView ivHighFilter;

    @NonNull
    public final View separatorView;
    @NonNull
    public final KeywordSearchText etKey;


    /**
     * iconView is declared as ImageView while ivHighFilter is an ImageFilterView; bind passes one
     * view to both, which type-checks because ImageFilterView extends ImageView.
     */
    public ActivityInspectionRecordsBinding(@NonNull ConstraintLayout rootView,
            @NonNull KeywordSearchText searchText, @NonNull ImageFilterView ivHighFilter,
            @NonNull ImageView iconView, @NonNull View separatorView,
            @NonNull KeywordSearchText etKey) {
        this.rootView = rootView;
        this.searchText = searchText;
        this.ivHighFilter = ivHighFilter;
        this.separatorView = separatorView;
        this.etKey = etKey;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInspectionRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInspectionRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A null parent, as used by the one-argument overload, leaves the root without
        // parent-derived layout params.
        View root = inflater.inflate(R.layout.activity_inspection_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInspectionRecordsBinding bind(@NonNull View rootView) {
        // et_key must be a KeywordSearchText and iv_high_filter an ImageFilterView, or bind throws
        // ClassCastException; separator_view may be any View.
        return new ActivityInspectionRecordsBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.separator_view),
                required(rootView, R.id.et_key));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // Reporting the resource name rather than the integer makes a missing view in
            // activity_inspection_records identifiable from the exception text.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
