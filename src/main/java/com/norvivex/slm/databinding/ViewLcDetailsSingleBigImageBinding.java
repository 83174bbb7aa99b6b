package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/**
 * imageView is an ImageFilterView from the ConstraintLayout utils, so it can take that class's
 * rounding and filter settings, which a plain ImageView cannot.
 */
public final class ViewLcDetailsSingleBigImageBinding implements ViewBinding {
    @NonNull public final ImageFilterView imageView;
    @NonNull public final TextView titleText;

    @NonNull public final LinearLayout rootLayout;

    public ViewLcDetailsSingleBigImageBinding(@NonNull LinearLayout rootLayout, @NonNull ImageFilterView imageView,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
