package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvovio.library.MultiTypeLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 设备详情-知识库
 */
public final class FragmentEquipmentDetailsKnowledgeBaseBinding implements ViewBinding {

    /**
     * The root is a FrameLayout, so getRoot returns this frame rather than the inner content
     * layout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All five views must be non-null. The final fields keep these exact instances for the
     * binding's lifetime.
     */
    public FragmentEquipmentDetailsKnowledgeBaseBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull MultiTypeLayout multiTypeLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.multiTypeLayout = multiTypeLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
