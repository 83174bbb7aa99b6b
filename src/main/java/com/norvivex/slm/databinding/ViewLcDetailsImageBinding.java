package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewLcDetailsImageBinding implements ViewBinding {
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * recyclerView comes right after the root. Title and value follow as two TextViews whose order
     * matters, since a swap compiles.
     */
    public ViewLcDetailsImageBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
