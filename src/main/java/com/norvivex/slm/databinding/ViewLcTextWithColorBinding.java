package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;

/**
 * The root is a FillFrameLabel itself, not a layout, so getRoot returns rootLabel and secondLabel
 * is a separate label.
 */
public final class ViewLcTextWithColorBinding implements ViewBinding {
    @NonNull public final FillFrameLabel rootLabel;
    @NonNull public final FillFrameLabel secondLabel;

    public ViewLcTextWithColorBinding(@NonNull FillFrameLabel rootLabel, @NonNull FillFrameLabel secondLabel) {
        this.rootLabel = rootLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLabel;
    }

}
