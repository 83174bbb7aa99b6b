/*
 * Binds fragment_workbench, rooted at a SmartRefreshLayout, exposing a content layout, a second
 * SmartRefreshLayout, a common-application card, a matter card and a linear layout as final
 * fields. bind resolves six IDs through required. matter_card_view is resolved twice, so
 * matterCardView and viewWorkbenchCard hold the same card. A missing ID throws
 * NullPointerException naming the resource.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvivex.slm.ui.workbench.view.WorkbenchCommonApplicationCardView;
import com.norvivex.slm.ui.workbench.view.WorkbenchMatterCardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 工作台
 */
public final class FragmentWorkbenchBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout rootRefreshLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Found by second_refresh_layout. bind casts it explicitly to SmartRefreshLayout, which fails
     * with ClassCastException if the layout uses another class.
     */
    @NonNull
    public final SmartRefreshLayout secondRefreshLayout;

    @NonNull
    public final WorkbenchCommonApplicationCardView viewCommonForm;

    @NonNull
    public final WorkbenchMatterCardView matterCardView;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The same object as matterCardView, since both come from matter_card_view.
     */
    @NonNull
    public final WorkbenchMatterCardView viewWorkbenchCard;


    public FragmentWorkbenchBinding(
            @NonNull SmartRefreshLayout rootRefreshLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull SmartRefreshLayout secondRefreshLayout,
            @NonNull WorkbenchCommonApplicationCardView viewCommonForm,
            @NonNull WorkbenchMatterCardView matterCardView
    ,
            @NonNull LinearLayout linearLayout,
            @NonNull WorkbenchMatterCardView viewWorkbenchCard) {
        this.rootRefreshLayout = rootRefreshLayout;
        this.contentLayout = contentLayout;
        this.secondRefreshLayout = secondRefreshLayout;
        this.viewCommonForm = viewCommonForm;
        this.matterCardView = matterCardView;
        this.linearLayout = linearLayout;
        this.viewWorkbenchCard = viewWorkbenchCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root SmartRefreshLayout, not secondRefreshLayout.
        return rootRefreshLayout;
    }

    @NonNull
    public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching follows separately and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_workbench, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
        // Argument order must match the constructor. matterCardView and viewWorkbenchCard share a
        // type, so only this order tells them apart.
        return new FragmentWorkbenchBinding(
                (SmartRefreshLayout) rootView,
                required(rootView, R.id.content_layout),
                (SmartRefreshLayout) required(rootView, R.id.second_refresh_layout),
                required(rootView, R.id.view_common_form),
                required(rootView, R.id.matter_card_view),
                required(rootView, R.id.linear_layout),
                required(rootView, R.id.matter_card_view));
    }

    /**
     * Each call searches from rootView, so the repeated matter_card_view lookup returns the same
     * view both times.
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
