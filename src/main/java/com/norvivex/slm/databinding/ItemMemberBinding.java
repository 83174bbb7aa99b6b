package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a member item: one ShapeableImageView avatar and two plain ImageViews.
 */
public final class ItemMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView imageFirst, imageSecond;

    @NonNull
    public final TextView text;

    /**
     * The argument image becomes imageFirst. Keep avatarImage first, since a ShapeableImageView
     * also fits the ImageView slots.
     */
    public ItemMemberBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView image,
            @NonNull ImageView imageSecond,
            @NonNull TextView text) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.imageFirst = image;
        this.imageSecond = imageSecond;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
