package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLcAttachmentBinding implements ViewBinding {
    @NonNull public final ImageView iconImage;
    @NonNull public final LinearLayout firstLayout;
    @NonNull public final LinearLayout secondLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * Two LinearLayout and two TextView arguments sit side by side. Order is first before second
     * and title before value, and a swap compiles without error.
     */
    public ViewLcAttachmentBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull TextView titleText,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Returns the outer layout, never firstLayout or secondLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
