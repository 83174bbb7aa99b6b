package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;

/**
 * Binding for an equipment ledger item. Its root is a ShadowLayout, and getRoot returns that root.
 */
public final class ItemEquipmentLedgerBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout root;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TextView textSix, textSeven;
    @NonNull
    public final FillFrameLabel fillLabel;

    @NonNull
    public final TextView textEight, textNine;
    @NonNull
    public final FillFrameLabel fillLabelSecond, fillLabelThird;

    @NonNull
    public final View dividerView;

    /**
     * Arguments are positional and many share a type. A swapped TextView or FillFrameLabel still
     * compiles but binds the wrong view, so callers must keep this order.
     */
    public ItemEquipmentLedgerBinding(
            @NonNull ShadowLayout root,
            @NonNull TextView textOne,
            @NonNull Group group,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull LinearLayout textLayout,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFour,
            @NonNull TextView textSix,
            @NonNull TextView textSeven,
            @NonNull FillFrameLabel fillLabel,
            @NonNull TextView textEight,
            @NonNull TextView textNine,
            @NonNull FillFrameLabel fillLabelSecond,
            @NonNull FillFrameLabel fillLabelThird,
            @NonNull View dividerView) {
        // Every field is final and set once here, so a binding always points at the views it was
        // built with.
        this.root = root;
        this.textOne = textOne;
        this.group = group;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;

        this.textSix = textSix;
        this.textSeven = textSeven;
        this.fillLabel = fillLabel;

        this.textEight = textEight;
        this.textNine = textNine;
        this.fillLabelSecond = fillLabelSecond;
        this.fillLabelThird = fillLabelThird;

        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
