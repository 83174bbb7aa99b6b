package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewImageVideoBinding implements ViewBinding {
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * The two TextView arguments come title first, then subtitle. Both have the same type, so a
     * swap compiles and shows each text in the other's place.
     */
    public ViewImageVideoBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
