/*
 * Inflates the fragment_equipment_details_alarm_list layout and resolves its child views by ID
 * into final fields, so a fragment can reach them without repeated lookups. Both inflate overloads
 * end in bind, which casts the root to ConstraintLayout and looks up each child through required.
 * A missing ID aborts binding with a NullPointerException that names the resource.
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
 * 设备详情-报警记录
 */
public final class FragmentEquipmentDetailsAlarmListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    @NonNull
    public final ImageFilterView ivHighFilter;

    @NonNull
    public final TextView tvScrollTop;
    /**
     * Bound to the same et_key view as keywordSearchText, so both fields point at one widget.
     */
    @NonNull
    public final KeywordSearchText etKey;


    public FragmentEquipmentDetailsAlarmListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull ImageFilterView ivHighFilter,
            @NonNull ImageView imageView,
            @NonNull TextView tvScrollTop
    ,
            @NonNull KeywordSearchText etKey) {
        this.rootLayout = rootLayout;
        this.keywordSearchText = keywordSearchText;
        this.ivHighFilter = ivHighFilter;
        this.tvScrollTop = tvScrollTop;
        this.etKey = etKey;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentEquipmentDetailsAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEquipmentDetailsAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent without adding the view. Attaching happens below instead, and with attachToParent
        // true a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_equipment_details_alarm_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEquipmentDetailsAlarmListBinding bind(@NonNull View rootView) {
        // Each required call's result is cast to the matching constructor parameter type, so a
        // layout view of a different class throws ClassCastException here.
        return new FragmentEquipmentDetailsAlarmListBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.tv_scroll_top),
                required(rootView, R.id.et_key));
    }

    /**
     * Searches rootView and its descendants for id. The generic return lets callers assign the
     * result to any View subtype without an explicit cast.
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
