/*
 * Binds the item_form_search_filter_setting layout, whose LinearLayout root holds three views
 * looked up by id. Callers go through inflate or bind; both end in the constructor, which copies
 * each reference into a final field.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemFormSearchFilterSettingBinding implements ViewBinding {
    /**
     * bind casts the layout's top view to this type, so that element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textValue;

    /**
     * It is typed only as View, so any view class placed at id divider satisfies bind.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tv;


    public ItemFormSearchFilterSettingBinding(
            @NonNull LinearLayout root,
            @NonNull TextView textValue,
            @NonNull View divider,
            @NonNull TextView tv) {
        this.root = root;
        this.textValue = textValue;
        this.divider = divider;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemFormSearchFilterSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false even when attachToParent is true; parent only supplies
     * layout params until addView attaches the root.
     */
    @NonNull
    public static ItemFormSearchFilterSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_search_filter_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormSearchFilterSettingBinding bind(@NonNull View rootView) {
        // The three lookups run left to right (text_value, divider, tv), and the first that finds
        // nothing throws before any binding exists.
        return new ItemFormSearchFilterSettingBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.text_value),
                required(rootView, R.id.divider),
                required(rootView, R.id.tv));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        // A null from findViewById means the id is absent from this tree; the thrown message names
        // it by resource name.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
