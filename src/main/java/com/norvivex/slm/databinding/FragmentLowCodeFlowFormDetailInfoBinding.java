/*
 * Binds the views of fragment_low_code_flow_form_detail_info inside a ScrollView. These are the
 * containers for a form section and a details section, each with a head view, plus a
 * FormAutoBuildButtonLayout, a multi-type layout and a footer. bind casts the root to LinearLayout
 * and resolves seventeen constructor arguments in a fixed order, sixteen of them by ID through
 * required. Several fields are aliases: headerLayout and llForm share ll_form, bodyLayout and
 * llDetails share ll_details, firstHeadView and viewFormHead share view_form_head, and
 * secondHeadView and viewDetailsHead1 share view_details_head1.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 低代码-流程表单-详情-信息
 */
public final class FragmentLowCodeFlowFormDetailInfoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Filled from ll_form, the same object as llForm.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Filled from ll_details, the same object as llDetails.
     */
    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final FormAutoBuildButtonLayout layoutAutoButtonList;

    @NonNull
    public final MultiTypeLayout layoutMultiType;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Filled from view_form_head, the same head view as viewFormHead. secondHeadView is filled
     * from view_details_head1, which it shares with viewDetailsHead1.
     */
    @NonNull
    public final FlowFormDetailHeadView firstHeadView;

    @NonNull
    public final FlowFormDetailHeadView secondHeadView;
    /**
     * Typed only as ViewGroup, so any container class in the layout passes the cast. Callers must
     * cast further to use subclass methods.
     */
    @NonNull
    public final ViewGroup detailViewLayout;

    @NonNull
    public final ViewGroup formViewLayout;

    @NonNull
    public final LinearLayout llDetails;

    @NonNull
    public final LinearLayout llForm;

    @NonNull
    public final FlowFormDetailHeadView viewDetailsHead1;

    @NonNull
    public final FlowFormDetailHeadView viewFormHead;


    /**
     * Seventeen positional parameters, several of the same type (LinearLayout,
     * FlowFormDetailHeadView, ViewGroup). bind's argument order alone decides which widget lands
     * in which field.
     */
    public FragmentLowCodeFlowFormDetailInfoBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout bodyLayout,
            @NonNull FormAutoBuildButtonLayout layoutAutoButtonList,
            @NonNull MultiTypeLayout layoutMultiType,
            @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull ScrollView scrollView,
            @NonNull ShadowLayout shadowLayout,
            @NonNull FlowFormDetailHeadView firstHeadView,
            @NonNull FlowFormDetailHeadView secondHeadView
    ,
            @NonNull ViewGroup detailViewLayout,
            @NonNull ViewGroup formViewLayout,
            @NonNull LinearLayout llDetails,
            @NonNull LinearLayout llForm,
            @NonNull FlowFormDetailHeadView viewDetailsHead1,
            @NonNull FlowFormDetailHeadView viewFormHead) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.layoutAutoButtonList = layoutAutoButtonList;
        this.layoutMultiType = layoutMultiType;
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.firstHeadView = firstHeadView;
        this.secondHeadView = secondHeadView;
        this.detailViewLayout = detailViewLayout;
        this.formViewLayout = formViewLayout;
        this.llDetails = llDetails;
        this.llForm = llForm;
        this.viewDetailsHead1 = viewDetailsHead1;
        this.viewFormHead = viewFormHead;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentLowCodeFlowFormDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLowCodeFlowFormDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Root layout params come from parent when one is given. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_low_code_flow_form_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLowCodeFlowFormDetailInfoBinding bind(@NonNull View rootView) {
        // Every ID here, including shadow_layout, must exist in the layout, or bind throws
        // NullPointerException at the first one missing.
        return new FragmentLowCodeFlowFormDetailInfoBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.ll_form),
                required(rootView, R.id.ll_details),
                required(rootView, R.id.layout_auto_button_list),
                required(rootView, R.id.layout_multi_type),
                required(rootView, R.id.container_layout),
                required(rootView, R.id.footer_layout),
                required(rootView, R.id.scroll_view),
                required(rootView, R.id.shadow_layout),
                required(rootView, R.id.view_form_head),
                required(rootView, R.id.view_details_head1),
                required(rootView, R.id.detail_view_layout),
                required(rootView, R.id.form_view_layout),
                required(rootView, R.id.ll_details),
                required(rootView, R.id.ll_form),
                required(rootView, R.id.view_details_head1),
                required(rootView, R.id.view_form_head));
    }

    /**
     * T is inferred from each constructor parameter, so the unchecked cast inside only surfaces as
     * a ClassCastException at the call site in bind.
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
