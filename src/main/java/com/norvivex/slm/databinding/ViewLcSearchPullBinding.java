package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.select.DialogStateSelectView;

public final class ViewLcSearchPullBinding implements ViewBinding {
    @NonNull public final DialogStateSelectView selectView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * selectView follows the root, then title and value. The two TextViews share a type, so
     * nothing but argument order keeps them apart.
     */
    public ViewLcSearchPullBinding(@NonNull LinearLayout rootLayout, @NonNull DialogStateSelectView selectView,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.selectView = selectView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
