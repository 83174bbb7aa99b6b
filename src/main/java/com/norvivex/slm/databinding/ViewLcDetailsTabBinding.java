package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a TabLayout and a ViewPager2 side by side. This class does not link them, so tabs and
 * pages stay independent until other code connects them.
 */
public final class ViewLcDetailsTabBinding implements ViewBinding {
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    @NonNull public final LinearLayout rootLayout;

    public ViewLcDetailsTabBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout contentFrame,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
