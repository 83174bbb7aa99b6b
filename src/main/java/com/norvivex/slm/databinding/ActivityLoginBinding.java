package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;

/**
 * accountLayout and passwordLayout are ConstraintLayouts held beside the LinearLayout root.
 * getRoot returns only that root.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FillStyleButton loginButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final ConstraintLayout accountLayout;

    @NonNull
    public final ConstraintLayout passwordLayout;

    @NonNull
    public final ThemeEditText accountEditText;

    @NonNull
    public final ThemeEditText passwordEditText;

    @NonNull
    public final ThemeEditText thirdEditText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView hintText;

    /**
     * Three ThemeEditText, five TextView and two CheckBox parameters share types, so argument
     * order alone decides which view lands in which field. A swapped pair still compiles.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton loginButton, @NonNull CheckBox checkBox,
            @NonNull CheckBox secondCheckBox, @NonNull ConstraintLayout accountLayout,
            @NonNull ConstraintLayout passwordLayout, @NonNull ThemeEditText accountEditText,
            @NonNull ThemeEditText passwordEditText, @NonNull ThemeEditText thirdEditText,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView forgotText, @NonNull TextView registerText,
            @NonNull TextView agreementText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.checkBox = checkBox;
        this.secondCheckBox = secondCheckBox;
        this.accountLayout = accountLayout;
        this.passwordLayout = passwordLayout;
        this.accountEditText = accountEditText;
        this.passwordEditText = passwordEditText;
        this.thirdEditText = thirdEditText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.forgotText = forgotText;
        this.registerText = registerText;
        this.agreementText = agreementText;
        this.hintText = hintText;
    }

    /**
     * Returns the field set in the constructor, never a newly created view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
