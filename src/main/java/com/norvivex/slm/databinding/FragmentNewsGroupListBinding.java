/*
 * Binds fragment_news_group_list, rooted at a LinearLayout, exposing its keyword search field and
 * two icons as final fields. bind looks up seven IDs through required and passes them with the
 * cast root to the constructor. et_key, iv_search and iv_high_filter are each looked up twice, so
 * every stored child field has an alias. A missing ID throws NullPointerException naming the
 * resource.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 消息列表
 */
public final class FragmentNewsGroupListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    /**
     * Filled from iv_search, the same view as ivSearch.
     */
    @NonNull
    public final ImageView firstImageView;

    /**
     * Filled from iv_high_filter, the same view as ivHighFilter.
     */
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final KeywordSearchText etKey;

    @NonNull
    public final ImageView ivHighFilter;

    @NonNull
    public final ImageView ivSearch;


    /**
     * Parameters are positional. bind supplies constraint_layout as the second argument, so that
     * ID has to exist in the layout as a ConstraintLayout.
     */
    public FragmentNewsGroupListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView
    ,
            @NonNull KeywordSearchText etKey,
            @NonNull ImageView ivHighFilter,
            @NonNull ImageView ivSearch) {
        this.rootLayout = rootLayout;
        this.keywordSearchText = keywordSearchText;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.etKey = etKey;
        this.ivHighFilter = ivHighFilter;
        this.ivSearch = ivSearch;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNewsGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_news_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsGroupListBinding bind(@NonNull View rootView) {
        // Left-to-right evaluation means constraint_layout is checked first, and the first absent
        // ID is the one named in the exception.
        return new FragmentNewsGroupListBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.constraint_layout),
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_search),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.iv_search));
    }

    /**
     * Returns the view cast to whatever T the call site expects.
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
