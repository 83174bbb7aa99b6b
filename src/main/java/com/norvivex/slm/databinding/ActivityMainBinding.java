package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvivex.slm.widget.RedDotView;

/**
 * All five fields are final, so the binding always points at the views it was built with.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton lastRadioButton;

    @NonNull
    public final RadioGroup tabGroup;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final RedDotView redDotView;

    /**
     * Four RadioButton and three Guideline parameters share types, so argument position alone
     * fixes which button becomes lastRadioButton. Keep the order matched to callers.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull Guideline guideline1, @NonNull Guideline guideline2,
            @NonNull Guideline guideline3, @NonNull RadioButton radioButton1,
            @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
            @NonNull RadioButton lastRadioButton, @NonNull RadioGroup tabGroup,
            @NonNull ViewPager2 viewPager, @NonNull RedDotView redDotView) {
        this.rootView = rootView;
        this.lastRadioButton = lastRadioButton;
        this.tabGroup = tabGroup;
        this.viewPager = viewPager;
        this.redDotView = redDotView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
