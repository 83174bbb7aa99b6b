/*
 * Binds fragment_news_list's keyword search field, search icon, scroll-to-top text and divider
 * into final fields. bind casts the root to ConstraintLayout, resolves five IDs through required
 * and hands them to the constructor in parameter order. et_key is resolved twice, so
 * keywordSearchText and etKey are the same widget. Missing IDs throw NullPointerException naming
 * the resource.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 消息
 */
public final class FragmentNewsListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView tvScrollTop;

    /**
     * Needs only to be a View, so any widget class with the divider_view ID passes the cast.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final KeywordSearchText etKey;


    /**
     * Parameter order matches bind's argument list: root, et_key, iv_search, tv_scroll_top,
     * divider_view, et_key.
     */
    public FragmentNewsListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull ImageView ivSearch,
            @NonNull TextView tvScrollTop,
            @NonNull View dividerView
    ,
            @NonNull KeywordSearchText etKey) {
        this.rootLayout = rootLayout;
        this.keywordSearchText = keywordSearchText;
        this.ivSearch = ivSearch;
        this.tvScrollTop = tvScrollTop;
        this.dividerView = dividerView;
        this.etKey = etKey;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only contributes layout params. Adding the root to it happens below and works
        // only with a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View rootView) {
        return new FragmentNewsListBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_search),
                required(rootView, R.id.tv_scroll_top),
                required(rootView, R.id.divider_view),
                required(rootView, R.id.et_key));
    }

    /**
     * Searches rootView's tree, including rootView itself, for id.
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
