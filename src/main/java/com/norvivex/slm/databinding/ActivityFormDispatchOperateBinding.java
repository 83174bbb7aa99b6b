/*
 * Binds activity_form_dispatch_operate, a LinearLayout root with a content area and two buttons.
 * bind looks up btn, btn_cancel and fixed_form_layout; btn fills both fillButton and btn, and
 * btn_cancel fills both frameButton and btnCancel, so each pair is one view seen under two names
 * and types. The inflate overloads build the tree and hand its root to bind.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Holds a fill-style button, a frame-style button and a content LinearLayout beside a LinearLayout
 * root. getRoot returns the root, never fixedFormLayout.
 */
public final class ActivityFormDispatchOperateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FillStyleButton fillButton;

    @NonNull
    public final FrameStyleButton frameButton;

    @NonNull
    public final LinearLayout fixedFormLayout;
    @NonNull
    public final Button btn;

    @NonNull
    public final Button btnCancel;


    /**
     * btn and btnCancel are both Button, so exchanging those two arguments compiles and swaps the
     * fields.
     */
    public ActivityFormDispatchOperateBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton fillButton, @NonNull FrameStyleButton frameButton,
            @NonNull LinearLayout fixedFormLayout,
            @NonNull Button btn,
            @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.fillButton = fillButton;
        this.frameButton = frameButton;
        this.fixedFormLayout = fixedFormLayout;
        this.btn = btn;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFormDispatchOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormDispatchOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself.
        View root = inflater.inflate(R.layout.activity_form_dispatch_operate, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFormDispatchOperateBinding bind(@NonNull View rootView) {
        // btn must be a FillStyleButton and btn_cancel a FrameStyleButton, and each must also be a
        // Button, or bind throws ClassCastException.
        return new ActivityFormDispatchOperateBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.btn),
                required(rootView, R.id.btn_cancel),
                required(rootView, R.id.fixed_form_layout),
                required(rootView, R.id.btn),
                required(rootView, R.id.btn_cancel));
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
