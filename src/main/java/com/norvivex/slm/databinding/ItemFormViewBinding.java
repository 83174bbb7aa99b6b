package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;

public final class ItemFormViewBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout root;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final LinearLayout layoutFirst, layoutSecond, layoutThird;

    @NonNull
    public final LinearLayout  layoutFifth,  layoutSixth,  layoutSeventh;

    @NonNull
    public final TextView textFirst, textSecond, textThird;

    @NonNull
    public final View divider;

    /**
     * Parameters are renamed on storage. layoutCode, layoutDate and layoutCreatedAt become
     * layoutFirst, layoutSecond and layoutThird. layoutAddress, layoutProcessor and layoutMobile
     * become layoutFifth, layoutSixth and layoutSeventh.
     */
    public ItemFormViewBinding(
            @NonNull ShadowLayout root,
            @NonNull FillFrameLabel label,
            @NonNull ShapeableImageView shapeableImageView,

            @NonNull LinearLayout layoutCode,
            @NonNull LinearLayout layoutDate,
            @NonNull LinearLayout layoutCreatedAt,
            @NonNull LinearLayout layoutName,

            @NonNull LinearLayout layoutAddress,
            @NonNull LinearLayout layoutProcessor,
            @NonNull LinearLayout layoutMobile,
            @NonNull TextView nameTV,
            @NonNull TextView addressTV,
            @NonNull TextView createdAtTV,
            @NonNull TextView processorTV,
            @NonNull View divider) {
        this.root = root;
        this.avatarImage = shapeableImageView;

        this.layoutFirst = layoutCode;
        this.layoutSecond = layoutDate;
        this.layoutThird = layoutCreatedAt;
        this.layoutFifth = layoutAddress;
        this.layoutSixth = layoutProcessor;
        this.layoutSeventh = layoutMobile;

        // The text fields follow the same renaming: nameTV, addressTV and createdAtTV become
        // textFirst, textSecond and textThird.
        this.textFirst = nameTV;
        this.textSecond = addressTV;
        this.textThird = createdAtTV;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
