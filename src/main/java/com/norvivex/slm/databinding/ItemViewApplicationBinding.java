package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;

/**
 * Binding with a ShadowLayout root, a CheckBox, a RelativeLayout and a nested RecyclerView.
 */
public final class ItemViewApplicationBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * All four views are required and are taken in this order. Each has a distinct type, so a swap
     * fails to compile.
     */
    public ItemViewApplicationBinding(
            @NonNull ShadowLayout root,
            @NonNull CheckBox checkBox,
            @NonNull RelativeLayout layout,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.checkBox = checkBox;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
