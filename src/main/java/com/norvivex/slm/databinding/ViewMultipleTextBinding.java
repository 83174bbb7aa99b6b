package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;

public final class ViewMultipleTextBinding implements ViewBinding {
    @NonNull public final ThemeEditText editText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * Three TextViews follow the edit field in the order title, subtitle, value. This differs from
     * field order, and any swap among them compiles.
     */
    public ViewMultipleTextBinding(@NonNull LinearLayout rootLayout, @NonNull ThemeEditText editText,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
