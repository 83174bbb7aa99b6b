package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a map selection row with an image, two texts and a divider.
 */
public final class ItemMapSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textFirst, textSecond;

    @NonNull
    public final View divider;

    /**
     * The textSec argument is stored as textSecond. Both TextViews share a type, so their order
     * decides which is which.
     */
    public ItemMapSelectionBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView image,
            @NonNull TextView textFirst,
            @NonNull TextView textSec,
            @NonNull View divider) {
        this.root = root;
        this.image = image;
        this.textFirst = textFirst;
        this.textSecond = textSec;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
