package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.DialogFillStyleButton;

/**
 * Binding for the version update dialog: a LinearLayout root holding an icon, title, content text
 * and an update button, all fixed at construction.
 */
public final class DialogVersionUpdateLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DialogFillStyleButton btnUpdate;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * ivIcon precedes btnUpdate, and tvTitle precedes tvContent. Both TextViews share a type, so
     * swapping them compiles but exchanges the two fields.
     */
    public DialogVersionUpdateLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView ivIcon,
                                            @NonNull DialogFillStyleButton btnUpdate,
                                            @NonNull TextView tvTitle, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
