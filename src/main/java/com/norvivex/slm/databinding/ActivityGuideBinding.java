package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvivex.slm.widget.bottom.FillStyleButton;

/**
 * The root is a ConstraintLayout, and the pager, button and images are separate final references
 * held beside it.
 */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FillStyleButton button;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The four ImageView arguments share one type, so their position alone maps them to imageView1
     * through imageView4. A reordered call still compiles.
     */
    public ActivityGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull FillStyleButton button, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.button = button;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
