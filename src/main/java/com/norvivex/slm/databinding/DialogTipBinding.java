package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the tip dialog, with a FrameLayout root. It keeps title and tip TextViews plus two
 * FrameLayout slots. getRoot returns the root passed to the constructor, and all fields are final.
 */
public final class DialogTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout btnFrame;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    public DialogTipBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
                            @NonNull FrameLayout btnFrame, @NonNull FrameLayout contentFrame,
                            @NonNull FrameLayout frame2, @NonNull TextView titleText,
                            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.btnFrame = contentFrame;
        this.contentFrame = frame2;
        this.titleText = titleText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
