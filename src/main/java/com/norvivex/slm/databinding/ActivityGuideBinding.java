/*
 * Binds activity_guide, a ConstraintLayout root holding an enter button, four indicator images and
 * two pagers. bind resolves seven ids, each to its own field, so no view is shared between fields
 * here. The fields are final and fixed at construction.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FillStyleButton btnEnterSystem;

    /**
     * ivIndicator1 to ivIndicator4 come from iv_indicator1 to iv_indicator4 in matching order;
     * they are not held in an array, so a caller with a page index must map it to the field
     * itself.
     */
    @NonNull
    public final ImageView ivIndicator1;

    @NonNull
    public final ImageView ivIndicator2;

    @NonNull
    public final ImageView ivIndicator3;

    @NonNull
    public final ImageView ivIndicator4;

    /**
     * viewPager (view_pager) and vpGuide (vp_guide) are two distinct ViewPager2 lookups; both ids
     * must exist in activity_guide.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ViewPager2 vpGuide;


    /**
     * The four ImageView arguments share one type, so their position alone maps them to ivIndicator1
     * through ivIndicator4. A reordered call still compiles.
     */
    public ActivityGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull FillStyleButton btnEnterSystem, @NonNull ImageView ivIndicator1,
            @NonNull ImageView ivIndicator2, @NonNull ImageView ivIndicator3,
            @NonNull ImageView ivIndicator4, @NonNull ViewPager2 viewPager,
            @NonNull ViewPager2 vpGuide) {
        this.rootView = rootView;
        this.btnEnterSystem = btnEnterSystem;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.ivIndicator3 = ivIndicator3;
        this.ivIndicator4 = ivIndicator4;
        this.viewPager = viewPager;
        this.vpGuide = vpGuide;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Resolves the layout by its generated resource id; the parent contributes layout params
        // only.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the first missing id in this list, starting
        // with btn_enter_system, is the one reported.
        return new ActivityGuideBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.btn_enter_system),
                required(rootView, R.id.iv_indicator1),
                required(rootView, R.id.iv_indicator2),
                required(rootView, R.id.iv_indicator3),
                required(rootView, R.id.iv_indicator4),
                required(rootView, R.id.view_pager),
                required(rootView, R.id.vp_guide));
    }

    private static <T extends View> T required(View rootView, int id) {
        // rootView itself is checked before its children, so an id placed on the root would return
        // the root.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
