package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

/**
 * separatorView is typed as plain View, so only View methods are available on it without a cast.
 * filterView is a ConstraintLayout ImageFilterView.
 */
public final class ActivityInspectionRecordsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KeywordSearchText searchText;

    @NonNull
    public final ImageFilterView filterView;

    @NonNull
    public final View separatorView;

    public ActivityInspectionRecordsBinding(@NonNull ConstraintLayout rootView,
            @NonNull KeywordSearchText searchText, @NonNull ImageFilterView filterView,
            @NonNull ImageView iconView, @NonNull View separatorView) {
        this.rootView = rootView;
        this.searchText = searchText;
        this.filterView = filterView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
