package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Handles to one bottom list dialog row: the root LinearLayout, an inner content LinearLayout and
 * a title. Both layouts share a type, so the constructor's argument order matters.
 */
public final class ItemDialogBottomListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvTitle;

    public ItemDialogBottomListBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout llContent,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
