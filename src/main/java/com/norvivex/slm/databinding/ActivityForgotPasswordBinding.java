package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;

/**
 * Fields are public and final. Callers read the button, edit text and text view directly, and none
 * of them can be replaced after construction.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FillStyleButton button;

    @NonNull
    public final ThemeEditText editText;

    @NonNull
    public final TextView textView;

    public ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton button, @NonNull ThemeEditText editText,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
