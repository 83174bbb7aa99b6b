package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a processor item with a ConstraintLayout root.
 */
public final class ItemProcessorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * image is a ShapeableImageView while imageSecond is a plain ImageView. The two are easy to
     * pass in the wrong order.
     */
    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TextView text;

    public ItemProcessorBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeableImageView image,
            @NonNull ImageView imageSecond,
            @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.imageSecond = imageSecond;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
