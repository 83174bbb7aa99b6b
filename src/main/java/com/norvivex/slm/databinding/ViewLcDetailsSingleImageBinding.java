package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.shape.RShapeFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLcDetailsSingleImageBinding implements ViewBinding {
    @NonNull public final RShapeFrameLayout frameLayout;
    @NonNull public final ShapeableImageView shapeImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * Argument order differs from field order. shapeImage comes before layout, and layout is
     * stored as frameLayout. The ConstraintLayout argument sits between the root and shapeImage.
     */
    public ViewLcDetailsSingleImageBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout constraintLayout,
            @NonNull ShapeableImageView shapeImage, @NonNull RShapeFrameLayout layout, @NonNull TextView titleText,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.frameLayout = layout;
        this.shapeImage = shapeImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
