/*
 * Binds activity_fill_out_auto_content: a FrameLayout root holding a FillStyleButton under id btn
 * and a LinearLayout under form_view_layout. inflate builds the tree, optionally attaches it, and
 * passes the new root to bind, which resolves both ids before constructing the holder.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityFillOutAutoContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FillStyleButton btn;

    @NonNull
    public final LinearLayout formViewLayout;

    /**
     * The constructor is public, so a caller holding the views can build the holder without bind,
     * skipping the missing-view checks.
     */
    public ActivityFillOutAutoContentBinding(@NonNull FrameLayout rootView,
            @NonNull FillStyleButton btn, @NonNull LinearLayout formViewLayout) {
        this.rootView = rootView;
        this.btn = btn;
        this.formViewLayout = formViewLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFillOutAutoContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-specific layout params and stays
        // detached until the caller adds it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFillOutAutoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fill_out_auto_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFillOutAutoContentBinding bind(@NonNull View rootView) {
        // R.id.btn must resolve to a FillStyleButton; any other class fails with
        // ClassCastException at this call.
        return new ActivityFillOutAutoContentBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.btn),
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
