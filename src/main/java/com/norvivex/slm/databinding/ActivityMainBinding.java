/*
 * Binds activity_main, a ConstraintLayout root with a container, three guidelines, four radio
 * buttons, a RadioGroup, a ViewPager2 and a RedDotView. bind resolves eleven ids, so each must be
 * present with the right class, and the fields expose the RadioButton rb_me, the RadioGroup
 * tab_group, the pager and the red dot view.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from rb_me, the fourth of the four RadioButtons bind looks up.
     */
    @NonNull
    public final RadioButton lastRadioButton;

    /**
     * A RadioGroup allows at most one checked RadioButton among its children;
     * getCheckedRadioButtonId reports -1 when none is checked.
     */
    @NonNull
    public final RadioGroup tabGroup;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final RedDotView viewRedDotMessage;

    /**
     * Four RadioButton and three Guideline parameters sit next to each other, so their order is
     * checked only by position.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull Guideline guideline1, @NonNull Guideline guideline2,
            @NonNull Guideline guideline3, @NonNull RadioButton radioButton1,
            @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
            @NonNull RadioButton lastRadioButton, @NonNull RadioGroup tabGroup,
            @NonNull ViewPager2 viewPager, @NonNull RedDotView viewRedDotMessage) {
        this.rootView = rootView;
        this.lastRadioButton = lastRadioButton;
        this.tabGroup = tabGroup;
        this.viewPager = viewPager;
        this.viewRedDotMessage = viewRedDotMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the return value is the ConstraintLayout root that bind casts.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Lookups follow the parameter order: rb_workbench, rb_application, rb_news and rb_me fill
        // radioButton1, radioButton2, radioButton3 and lastRadioButton. Each must be a
        // RadioButton, guideline1 to guideline3 Guidelines and container a FrameLayout, or a
        // ClassCastException stops the bind.
        return new ActivityMainBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.container),
                required(rootView, R.id.guideline1),
                required(rootView, R.id.guideline2),
                required(rootView, R.id.guideline3),
                required(rootView, R.id.rb_workbench),
                required(rootView, R.id.rb_application),
                required(rootView, R.id.rb_news),
                required(rootView, R.id.rb_me),
                required(rootView, R.id.tab_group),
                required(rootView, R.id.view_pager),
                required(rootView, R.id.view_red_dot_message));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
