/*
 * Inflates or wraps the fragment_common_form_list layout and keeps typed references to its
 * ConstraintLayout root and to four distinct child views, stored in six fields. inflate builds the
 * tree, bind looks up each child through required and passes the views by position, and getRoot
 * returns the root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class FragmentCommonFormListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivHighFilter;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvScrollTop;

    @NonNull
    public final KeywordSearchText vwSearch;
    @NonNull
    public final EditText etKey;

    @NonNull
    public final ImageView ivSearch;


    /**
     * vwSearch comes before ivHighFilter here, although the fields are declared alphabetically.
     * Callers pass views in this parameter order.
     */
    public FragmentCommonFormListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull KeywordSearchText vwSearch,
                                         @NonNull ImageFilterView ivHighFilter,
                                         @NonNull ImageView ivIcon, @NonNull TextView tvScrollTop,
                                         @NonNull EditText etKey,
                                         @NonNull ImageView ivSearch) {
        this.rootView = rootView;
        this.ivHighFilter = ivHighFilter;
        this.ivIcon = ivIcon;
        this.tvScrollTop = tvScrollTop;
        this.vwSearch = vwSearch;
        this.etKey = etKey;
        this.ivSearch = ivSearch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonFormListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout parameters. The root is attached afterwards when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentCommonFormListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_common_form_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonFormListBinding bind(@NonNull View rootView) {
        // et_key fills vwSearch as a KeywordSearchText and etKey as an EditText, so that view must
        // be both; iv_search fills both ivIcon and ivSearch. The root must be a ConstraintLayout.
        return new FragmentCommonFormListBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.iv_search),
                required(rootView, R.id.tv_scroll_top),
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_search));
    }

    /**
     * Throws NullPointerException naming the resource when the ID is absent, so bind stops at the
     * first missing child in argument order.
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
