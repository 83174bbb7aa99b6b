package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout;
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailHeadView;
import com.mitara.shadowlayout.ShadowLayout;

/**
 * 低代码-流程表单-详情-信息
 */
public final class FragmentLowCodeFlowFormDetailInfoBinding implements ViewBinding {

    /**
     * The root is a LinearLayout separate from headerLayout, bodyLayout, containerLayout and
     * footerLayout. getRoot returns only this outer one.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final FormAutoBuildButtonLayout autoBuildButtonLayout;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * There are two head views of the same type. Argument order alone decides which is first and
     * which is second.
     */
    @NonNull
    public final FlowFormDetailHeadView firstHeadView;

    @NonNull
    public final FlowFormDetailHeadView secondHeadView;

    /**
     * All views must be non-null, and every stored field is final. Five arguments are
     * LinearLayouts, so swapping any two swaps the fields they fill without any error.
     */
    public FragmentLowCodeFlowFormDetailInfoBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout bodyLayout,
            @NonNull FormAutoBuildButtonLayout autoBuildButtonLayout,
            @NonNull MultiTypeLayout multiTypeLayout,
            @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull ScrollView scrollView,
            @NonNull ShadowLayout shadowLayout,
            @NonNull FlowFormDetailHeadView firstHeadView,
            @NonNull FlowFormDetailHeadView secondHeadView
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.autoBuildButtonLayout = autoBuildButtonLayout;
        this.multiTypeLayout = multiTypeLayout;
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.firstHeadView = firstHeadView;
        this.secondHeadView = secondHeadView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
