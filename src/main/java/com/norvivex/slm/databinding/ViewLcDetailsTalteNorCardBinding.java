package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLcDetailsTalteNorCardBinding implements ViewBinding {
    @NonNull public final LinearLayout cardLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * cardLayout comes before the two TextViews, title then value. Because both are TextViews, a
     * swap compiles and shows them reversed.
     */
    public ViewLcDetailsTalteNorCardBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout cardLayout,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
