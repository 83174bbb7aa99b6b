package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;

/**
 * Binding for an inspection record item with a ShadowLayout root.
 */
public final class ItemInspectionRecordBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout root;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView fifth;

    /**
     * Ordinal names do not match positions. textFirst to textFourth are the sixth to ninth
     * arguments, after textZero to textThree, and fifth is the tenth.
     */
    public ItemInspectionRecordBinding(
            @NonNull ShadowLayout root,
            @NonNull TextView textZero,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull TextView fifth) {
        this.root = root;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.fifth = fifth;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
