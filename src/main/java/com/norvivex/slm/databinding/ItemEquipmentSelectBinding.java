package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;

/**
 * Binding for an equipment selection item with a ShadowLayout root.
 */
public final class ItemEquipmentSelectBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout root;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final FillFrameLabel fillLabel;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;
    @NonNull
    public final FillFrameLabel fillLabelSecond, fillLabelThird;

    /**
     * The textOne to textThree arguments are a separate series from the stored textFirst to
     * textFourth fields. Mixing the two name series passes the wrong view.
     */
    public ItemEquipmentSelectBinding(
            @NonNull ShadowLayout root,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull FillFrameLabel fillLabel,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull FillFrameLabel fillLabelSecond,
            @NonNull FillFrameLabel fillLabelThird) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.fillLabel = fillLabel;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.fillLabelSecond = fillLabelSecond;
        this.fillLabelThird = fillLabelThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
