package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

/**
 * Binding for the daily paper details fragment: a LinearLayout root with date and title texts, a
 * horizontal refresh layout and a ViewPager2.
 */
public final class FragmentLorvoDexDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final SmartRefreshHorizontal refreshLayout;

    @NonNull
    public final TextView titleText;

    /**
     * tvDate, tvTitle and vp are stored as dateText, titleText and pager. The two TextViews are
     * positional, so their order decides which field gets which.
     */
    public FragmentLorvoDexDetailsBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout fakeBottom,
                                            @NonNull SmartRefreshHorizontal refreshLayout,
                                            @NonNull TextView tvDate, @NonNull TextView tvTitle,
                                            @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.dateText = tvDate;
        this.titleText = tvTitle;
        this.pager = vp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
