package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvivex.slm.ui.workbench.view.WorkbenchCommonApplicationCardView;
import com.norvivex.slm.ui.workbench.view.WorkbenchMatterCardView;

/**
 * 工作台
 */
public final class FragmentWorkbenchBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout rootRefreshLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Two SmartRefreshLayouts share a type, so constructor argument order alone decides which one
     * is the root.
     */
    @NonNull
    public final SmartRefreshLayout secondRefreshLayout;

    @NonNull
    public final WorkbenchCommonApplicationCardView commonApplicationCardView;

    @NonNull
    public final WorkbenchMatterCardView matterCardView;

    /**
     * All views must be non-null. The final fields keep these exact instances for the binding's
     * lifetime.
     */
    public FragmentWorkbenchBinding(
            @NonNull SmartRefreshLayout rootRefreshLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull SmartRefreshLayout secondRefreshLayout,
            @NonNull WorkbenchCommonApplicationCardView commonApplicationCardView,
            @NonNull WorkbenchMatterCardView matterCardView
    ) {
        this.rootRefreshLayout = rootRefreshLayout;
        this.contentLayout = contentLayout;
        this.secondRefreshLayout = secondRefreshLayout;
        this.commonApplicationCardView = commonApplicationCardView;
        this.matterCardView = matterCardView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootRefreshLayout, never secondRefreshLayout.
        return rootRefreshLayout;
    }
}
