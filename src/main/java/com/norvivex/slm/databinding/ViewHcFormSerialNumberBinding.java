package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;

/**
 * Holds the views of one serial number form row. Every field is final and set only in the
 * constructor, so a binding keeps pointing at the same views.
 */
public final class ViewHcFormSerialNumberBinding implements ViewBinding {
    @NonNull public final ThemeEditText serialNumberEdit;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    @NonNull public final LinearLayout rootLayout;

    /**
     * titleText and valueText share a type, so swapping them at the call site still compiles.
     */
    public ViewHcFormSerialNumberBinding(@NonNull LinearLayout rootLayout, @NonNull ThemeEditText serialNumberEdit,
            @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.serialNumberEdit = serialNumberEdit;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
