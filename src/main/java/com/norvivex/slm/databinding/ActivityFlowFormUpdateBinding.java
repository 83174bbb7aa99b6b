/*
 * Binds activity_flow_form_update, holding the LinearLayout root, the LinearLayout content_layout,
 * the AutoBuildButtonLayout layout_auto_button_list and the container form_view_layout. The
 * inflate overloads produce the tree, bind resolves the three ids in that order, and the
 * constructor stores them.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.AutoBuildButtonLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityFlowFormUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AutoBuildButtonLayout layoutAutoButtonList;
    /**
     * Typed as ViewGroup, so any container class in the layout satisfies the cast, and callers can
     * add or remove children without knowing its concrete class.
     */
    @NonNull
    public final ViewGroup formViewLayout;


    /**
     * The four arguments are kept unchanged; nothing here inspects or alters the views.
     */
    public ActivityFlowFormUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull AutoBuildButtonLayout layoutAutoButtonList,
            @NonNull ViewGroup formViewLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.layoutAutoButtonList = layoutAutoButtonList;
        this.formViewLayout = formViewLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlowFormUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: the same as passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlowFormUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_flow_form_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlowFormUpdateBinding bind(@NonNull View rootView) {
        // content_layout must be a LinearLayout and layout_auto_button_list an
        // AutoBuildButtonLayout, or passing them to the constructor throws ClassCastException.
        return new ActivityFlowFormUpdateBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.content_layout),
                required(rootView, R.id.layout_auto_button_list),
                required(rootView, R.id.form_view_layout));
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
