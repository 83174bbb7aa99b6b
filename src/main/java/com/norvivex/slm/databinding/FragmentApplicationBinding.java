/*
 * Inflates or wraps the fragment_application layout and keeps typed references to its FrameLayout
 * root and five distinct children, with refresh_layout stored twice. inflate builds the tree, bind
 * fetches each child by ID through required and passes the views by position, and getRoot returns
 * the root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class FragmentApplicationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout llAppGroup;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ViewGroup contentLayout;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;


    /**
     * dividerView is last and typed as plain View, so any view type fits it. Keep the llAppGroup,
     * scrollView, refreshLayout order.
     */
    public FragmentApplicationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llAppGroup,
                                      @NonNull ScrollView scrollView,
                                      @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull View dividerView,
                                      @NonNull ViewGroup contentLayout,
                                      @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.llAppGroup = llAppGroup;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout parameters. When attachToParent is true the root is
     * added afterwards, so parent must be non-null then.
     */
    @NonNull
    public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplicationBinding bind(@NonNull View rootView) {
        // refresh_layout fills both refreshLayout and smartRefreshLayout, so they are one
        // SmartRefreshLayout; the explicit casts throw ClassCastException if that view is of
        // another class. content_layout must be a ViewGroup, and the root must be a FrameLayout.
        return new FragmentApplicationBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.ll_app_group),
                required(rootView, R.id.scroll_view),
                (SmartRefreshLayout) required(rootView, R.id.refresh_layout),
                required(rootView, R.id.divider_view),
                required(rootView, R.id.content_layout),
                (SmartRefreshLayout) required(rootView, R.id.refresh_layout));
    }

    /**
     * Throws NullPointerException naming the resource when the ID is absent, so bind stops at the
     * first missing child in argument order.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
