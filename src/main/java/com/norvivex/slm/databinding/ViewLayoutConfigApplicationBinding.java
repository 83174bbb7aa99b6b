package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;

/**
 * Unlike most bindings here, the root is a ShadowLayout, so getRoot hands back that shadow wrapper
 * rather than the inner containerLayout.
 */
public final class ViewLayoutConfigApplicationBinding implements ViewBinding {
    @NonNull public final CheckBox checkBox;
    @NonNull public final LinearLayout containerLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View divider;

    @NonNull public final ShadowLayout rootLayout;

    /**
     * divider is typed as a plain View, so any kind of view fits there.
     */
    public ViewLayoutConfigApplicationBinding(@NonNull ShadowLayout rootLayout, @NonNull CheckBox checkBox,
            @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
