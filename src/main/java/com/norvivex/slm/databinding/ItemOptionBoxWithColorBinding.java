package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an option row whose text part is itself a nested binding.
 */
public final class ItemOptionBoxWithColorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView image;

    /**
     * getRoot returns the outer LinearLayout, never the root of this nested binding.
     */
    @NonNull
    public final ViewLcTextWithColorBinding textWithColorBinding;

    public ItemOptionBoxWithColorBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView image,
            @NonNull ViewLcTextWithColorBinding textWithColorBinding) {
        this.root = root;
        this.image = image;
        this.textWithColorBinding = textWithColorBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
