package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * subFormLayout and the root are both LinearLayouts. The constructor takes the root first, and a
 * swap compiles.
 */
public final class ViewLcDetailsSubFormBinding implements ViewBinding {
    @NonNull public final LinearLayout subFormLayout;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;

    public ViewLcDetailsSubFormBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout subFormLayout,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.subFormLayout = subFormLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
