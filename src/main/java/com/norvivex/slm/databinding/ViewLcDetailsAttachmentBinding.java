package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLcDetailsAttachmentBinding implements ViewBinding {
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * Three LinearLayout arguments come in a row. The first is the root and the third becomes
     * contentLayout, and a swapped call still compiles.
     */
    public ViewLcDetailsAttachmentBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout nullLayout,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
