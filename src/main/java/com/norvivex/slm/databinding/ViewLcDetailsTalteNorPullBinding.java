package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * pullLayout is a separate LinearLayout held next to the root. getRoot returns the outer
 * rootLayout, never pullLayout.
 */
public final class ViewLcDetailsTalteNorPullBinding implements ViewBinding {
    @NonNull public final LinearLayout pullLayout;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;

    public ViewLcDetailsTalteNorPullBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout pullLayout,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.pullLayout = pullLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
