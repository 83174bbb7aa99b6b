package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLcDetailsTextBinding implements ViewBinding {
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView textView;

    @NonNull public final LinearLayout rootLayout;

    /**
     * The root and contentLayout are both LinearLayouts. The root must come first, since a swapped
     * call compiles and getRoot would then return the inner layout.
     */
    public ViewLcDetailsTextBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
