package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayout root, an ImageFilterView, an inner layout and a text.
 */
public final class ItemViewApplicationFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageFilterView imageFilter;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView text;

    /**
     * imageFilterView and textTV are stored as imageFilter and text. root and layout are both
     * LinearLayouts, so their order matters.
     */
    public ItemViewApplicationFormBinding(
            @NonNull LinearLayout root,
            @NonNull ImageFilterView imageFilterView,
            @NonNull LinearLayout layout,
            @NonNull TextView textTV) {
        this.root = root;
        this.imageFilter = imageFilterView;
        this.layout = layout;
        this.text = textTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
