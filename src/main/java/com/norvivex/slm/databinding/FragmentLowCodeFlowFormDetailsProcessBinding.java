/*
 * Binds the FrameLayout root of fragment_low_code_flow_form_details_process together with a
 * MultiTypeLayout and a ProcessFormView. inflate delegates to bind, which resolves the two
 * children by ID through required and throws NullPointerException naming any missing resource.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.view.process.ProcessFormView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 低代码-流程表单-详情-流程
 */
public final class FragmentLowCodeFlowFormDetailsProcessBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MultiTypeLayout layoutMultiType;

    /**
     * Resolved from process_form. The view must be a ProcessFormView, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final ProcessFormView processForm;

    public FragmentLowCodeFlowFormDetailsProcessBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull MultiTypeLayout layoutMultiType,
            @NonNull ProcessFormView processForm
    ) {
        this.rootLayout = rootLayout;
        this.layoutMultiType = layoutMultiType;
        this.processForm = processForm;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentLowCodeFlowFormDetailsProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches getRoot to its container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLowCodeFlowFormDetailsProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_low_code_flow_form_details_process, parent, false);
        // Attaching after a detached inflate keeps the returned root as the FrameLayout rather
        // than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLowCodeFlowFormDetailsProcessBinding bind(@NonNull View rootView) {
        return new FragmentLowCodeFlowFormDetailsProcessBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.layout_multi_type),
                required(rootView, R.id.process_form));
    }

    /**
     * Searches rootView and its descendants. A null result becomes a NullPointerException whose
     * message carries getResourceName(id).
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
