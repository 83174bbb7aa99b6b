package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.ui.me.layoutConfig.LayoutConfigCommonApplicationView;

/**
 * The root is a ScrollView. contentLayout and footerLayout are both LinearLayouts, so swapping
 * their constructor arguments compiles and silently exchanges the two fields.
 */
public final class ActivityLayoutConfigBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LayoutConfigCommonApplicationView applicationView;

    public ActivityLayoutConfigBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
            @NonNull LayoutConfigCommonApplicationView applicationView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.applicationView = applicationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
