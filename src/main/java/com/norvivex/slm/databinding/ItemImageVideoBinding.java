package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.imageVideo.ImageVideoChild;

/**
 * Binding that holds one ImageVideoChild beside a ConstraintLayout root. getRoot returns the root,
 * never the child.
 */
public final class ItemImageVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageVideoChild imageVideoChild;

    public ItemImageVideoBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageVideoChild imageVideoChild) {
        this.root = root;
        this.imageVideoChild = imageVideoChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
