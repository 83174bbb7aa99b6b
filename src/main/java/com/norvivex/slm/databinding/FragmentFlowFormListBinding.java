/*
 * Binds the search, filter and scroll-to-top views of fragment_flow_form_list to final fields,
 * following the usual inflate-then-bind path. bind casts the root to ConstraintLayout, finds each
 * child by ID through required and passes the results positionally to the constructor. A missing
 * ID throws NullPointerException with the resource name, and a view of the wrong class throws
 * ClassCastException.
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

public final class FragmentFlowFormListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    @NonNull
    public final ImageFilterView ivHighFilter;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvScrollTop;
    /**
     * Typed as EditText while keywordSearchText is a KeywordSearchText. bind fills both from
     * et_key, so that one view must satisfy both types.
     */
    @NonNull
    public final EditText etKey;

    /**
     * Holds the same iv_search view as imageView.
     */
    @NonNull
    public final ImageView ivSearch;


    public FragmentFlowFormListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull ImageFilterView ivHighFilter,
            @NonNull ImageView imageView,
            @NonNull TextView tvScrollTop
    ,
            @NonNull EditText etKey,
            @NonNull ImageView ivSearch) {
        this.rootLayout = rootLayout;
        this.keywordSearchText = keywordSearchText;
        this.ivHighFilter = ivHighFilter;
        this.imageView = imageView;
        this.tvScrollTop = tvScrollTop;
        this.etKey = etKey;
        this.ivSearch = ivSearch;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFlowFormListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller adds getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlowFormListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_flow_form_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlowFormListBinding bind(@NonNull View rootView) {
        // Lookups run in argument order, so the first missing ID in this list is the one reported.
        return new FragmentFlowFormListBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.iv_search),
                required(rootView, R.id.tv_scroll_top),
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_search));
    }

    /**
     * Returns the first view found with id in rootView's tree. If the layout repeats an ID,
     * whichever match the search reaches first is returned.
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
