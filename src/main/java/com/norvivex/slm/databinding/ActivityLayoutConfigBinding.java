/*
 * Binds activity_layout_config, wrapping its root, two LinearLayouts, the container ll_app and a
 * LayoutConfigCommonApplicationView. bind resolves linear_layout, footer_layout, ll_app and
 * view_common once each, and the inflate overloads build the tree before calling bind.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.ui.me.layoutConfig.LayoutConfigCommonApplicationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * The root is a ScrollView. linearLayout and footerLayout are both LinearLayouts, so swapping
 * their constructor arguments compiles and silently exchanges the two fields.
 */
public final class ActivityLayoutConfigBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Declared as ViewGroup, so ll_app may be any container class and only ViewGroup methods such
     * as addView and removeAllViews are available without a cast.
     */
    @NonNull
    public final ViewGroup llApp;

    @NonNull
    public final LayoutConfigCommonApplicationView viewCommon;


    /**
     * Stores arguments as given; a direct caller is not required to pass descendants of rootView.
     */
    public ActivityLayoutConfigBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout footerLayout,
            @NonNull ViewGroup llApp,
            @NonNull LayoutConfigCommonApplicationView viewCommon) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.footerLayout = footerLayout;
        this.llApp = llApp;
        this.viewCommon = viewCommon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLayoutConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLayoutConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The cast in bind needs the ScrollView itself, which is why attach stays false here.
        View root = inflater.inflate(R.layout.activity_layout_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLayoutConfigBinding bind(@NonNull View rootView) {
        // view_common must be a LayoutConfigCommonApplicationView and linear_layout and
        // footer_layout LinearLayouts; ll_app only has to be some ViewGroup.
        return new ActivityLayoutConfigBinding(
                (ScrollView) rootView,
                required(rootView, R.id.linear_layout),
                required(rootView, R.id.footer_layout),
                required(rootView, R.id.ll_app),
                required(rootView, R.id.view_common));
    }

    private static <T extends View> T required(View rootView, int id) {
        // The search covers the ScrollView and its whole subtree, not only its direct child.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
