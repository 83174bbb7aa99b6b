package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the application fragment: a FrameLayout root wrapping a refresh layout, scroll view,
 * content column and divider.
 */
public final class FragmentApplicationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * dividerView is last and typed as plain View, so any view type fits it. Keep the llContent,
     * scrollView, refreshLayout order.
     */
    public FragmentApplicationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent,
                                      @NonNull ScrollView scrollView,
                                      @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull View dividerView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.llContent = llContent;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
