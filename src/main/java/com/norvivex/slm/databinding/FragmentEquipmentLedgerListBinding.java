/*
 * Resolves the search row of fragment_equipment_ledger_list into final fields: the search text,
 * the filter and search icons and the scroll-to-top text. bind drives the lookup: it casts the
 * root to ConstraintLayout and resolves each child through required, which throws when an ID is
 * absent. Several IDs are resolved twice, so some fields alias one widget.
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
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 设备台账-台账列表
 */
public final class FragmentEquipmentLedgerListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the et_key view, the same object as etKey.
     */
    @NonNull
    public final KeywordSearchText keywordSearchText;

    @NonNull
    public final ImageFilterView ivHighFilter;

    /**
     * Holds the iv_search view, the same object as ivSearch.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvScrollTop;
    @NonNull
    public final KeywordSearchText etKey;

    @NonNull
    public final ImageView ivSearch;


    public FragmentEquipmentLedgerListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull ImageFilterView ivHighFilter,
            @NonNull ImageView imageView,
            @NonNull TextView tvScrollTop
    ,
            @NonNull KeywordSearchText etKey,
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
    public static FragmentEquipmentLedgerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: the root is inflated detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEquipmentLedgerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_equipment_ledger_list, parent, false);
        // Attaching by hand after a detached inflate keeps the returned root as the layout's own
        // top view. Inflating with attach set to true would make the inflater return the parent
        // instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEquipmentLedgerListBinding bind(@NonNull View rootView) {
        // Argument order must match the constructor. Swapping two lookups of compatible types
        // still compiles but binds fields to the wrong widgets.
        return new FragmentEquipmentLedgerListBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.iv_search),
                required(rootView, R.id.tv_scroll_top),
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_search));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
