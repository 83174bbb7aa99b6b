package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

/**
 * Binding for the common form list screen: a ConstraintLayout root with a search box, filter
 * image, icon and title text.
 */
public final class FragmentCommonFormListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivFilter;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final KeywordSearchText vwSearch;

    /**
     * vwSearch comes before ivFilter here, although the fields are declared alphabetically.
     * Callers pass views in this parameter order.
     */
    public FragmentCommonFormListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull KeywordSearchText vwSearch,
                                         @NonNull ImageFilterView ivFilter,
                                         @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivFilter = ivFilter;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.vwSearch = vwSearch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
