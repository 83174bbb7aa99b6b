package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 通用列表布局
 */
public final class IncludeCommonListBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout rootRefreshLayout;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    /**
     * Both refresh layouts share a type, so argument order alone decides which one getRoot
     * returns.
     */
    @NonNull
    public final SmartRefreshLayout listRefreshLayout;

    /**
     * All three views must be non-null and stay fixed once stored.
     */
    public IncludeCommonListBinding(
            @NonNull SmartRefreshLayout rootRefreshLayout,
            @NonNull MultiTypeLayout multiTypeLayout,
            @NonNull SmartRefreshLayout listRefreshLayout
    ) {
        this.rootRefreshLayout = rootRefreshLayout;
        this.multiTypeLayout = multiTypeLayout;
        this.listRefreshLayout = listRefreshLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer refresh layout, not listRefreshLayout.
        return rootRefreshLayout;
    }
}
