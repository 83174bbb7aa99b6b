package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 通用列表布局
 */
public final class IncludeRvBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootRecyclerView;

    /**
     * Both fields are RecyclerViews, so argument order alone decides which one is the root.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    public IncludeRvBinding(
            @NonNull RecyclerView rootRecyclerView,
            @NonNull RecyclerView secondRecyclerView
    ) {
        this.rootRecyclerView = rootRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same root on every call.
        return rootRecyclerView;
    }
}
