package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Handles to one corporate info row, built through the constructor.
 */
public final class ItemCorporateInfoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvName;

    /**
     * The argument order differs from the field order. The final View argument, named view, is
     * stored as divider.
     */
    public ItemCorporateInfoBinding(@NonNull LinearLayout rootView,
                                     @NonNull CheckBox checkBox,
                                     @NonNull ShapeableImageView ivAvatar,
                                     @NonNull LinearLayout llContent,
                                     @NonNull TextView tvName,
                                     @NonNull View view) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.divider = view;
        this.ivAvatar = ivAvatar;
        this.llContent = llContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
