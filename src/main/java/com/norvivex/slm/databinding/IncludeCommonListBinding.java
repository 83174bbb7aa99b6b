/*
 * Binds include_common_list, rooted at a SmartRefreshLayout, together with a MultiTypeLayout and
 * the list_refresh_layout view. bind casts the root, resolves the two child IDs through required
 * and passes all three to the constructor. A missing ID throws NullPointerException naming the
 * resource.
 */
package com.norvivex.slm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 通用列表布局
 */
public final class IncludeCommonListBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Looked up by the camel-case ID multiTypeLayout, unlike the snake-case IDs elsewhere, so
     * renaming it in the layout must be matched here.
     */
    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    /**
     * Found by list_refresh_layout. It can be rootView itself if the root carries that ID, since
     * findViewById also checks the view it starts from.
     */
    @NonNull
    public final SmartRefreshLayout listRefreshLayout;

    public IncludeCommonListBinding(
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull MultiTypeLayout multiTypeLayout,
            @NonNull SmartRefreshLayout listRefreshLayout
    ) {
        this.smartRefreshLayout = smartRefreshLayout;
        this.multiTypeLayout = multiTypeLayout;
        this.listRefreshLayout = listRefreshLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns smartRefreshLayout, the inflated root.
        return smartRefreshLayout;
    }

    @NonNull
    public static IncludeCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCommonListBinding bind(@NonNull View rootView) {
        return new IncludeCommonListBinding(
                (SmartRefreshLayout) rootView,
                required(rootView, R.id.multiTypeLayout),
                (SmartRefreshLayout) required(rootView, R.id.list_refresh_layout));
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
