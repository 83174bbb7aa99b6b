package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a search filter setting row. It has a LinearLayout root, a value text and a divider
 * view.
 */
public final class ItemFormSearchFilterSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textValue;

    @NonNull
    public final View divider;

    public ItemFormSearchFilterSettingBinding(
            @NonNull LinearLayout root,
            @NonNull TextView textValue,
            @NonNull View divider) {
        this.root = root;
        this.textValue = textValue;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
