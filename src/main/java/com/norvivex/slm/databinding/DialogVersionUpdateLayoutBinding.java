/*
 * Inflates or wraps the dialog_version_update_layout layout and keeps typed references to its
 * LinearLayout root, an ImageView, a DialogFillStyleButton and four TextViews. inflate builds the
 * tree and hands the root to bind. bind fetches the children by ID through required and passes
 * them to the constructor by position, and getRoot returns the root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.DialogFillStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class DialogVersionUpdateLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DialogFillStyleButton btnUpdate;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvConfirmButton;

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpgradeFeature;

    @NonNull
    public final TextView tvUpgradeInfo;


    /**
     * ivCancel precedes btnUpdate, and tvTitle precedes tvConfirmButton. Both TextViews share a type, so
     * swapping them compiles but exchanges the two fields.
     */
    public DialogVersionUpdateLayoutBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView ivCancel,
                                            @NonNull DialogFillStyleButton btnUpdate,
                                            @NonNull TextView tvTitle, @NonNull TextView tvConfirmButton,
                                            @NonNull TextView tvUpgradeFeature,
                                            @NonNull TextView tvUpgradeInfo) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.ivCancel = ivCancel;
        this.tvConfirmButton = tvConfirmButton;
        this.tvTitle = tvTitle;
        this.tvUpgradeFeature = tvUpgradeFeature;
        this.tvUpgradeInfo = tvUpgradeInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVersionUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater only uses parent for layout parameters. Attaching happens here afterwards when
     * attachToParent is true, and parent must be non-null then.
     */
    @NonNull
    public static DialogVersionUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_version_update_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVersionUpdateLayoutBinding bind(@NonNull View rootView) {
        // The view with ID tv_confirm_button is fetched twice and stored under two types. It must
        // be both a DialogFillStyleButton and a TextView, or a ClassCastException is thrown. The
        // root must be a LinearLayout.
        return new DialogVersionUpdateLayoutBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.iv_cancel),
                // btnUpdate is the update button the code reads as tvConfirmButton
                required(rootView, R.id.tv_confirm_button),
                required(rootView, R.id.tv_title),
                required(rootView, R.id.tv_confirm_button),
                required(rootView, R.id.tv_upgrade_feature),
                required(rootView, R.id.tv_upgrade_info));
    }

    /**
     * Throws NullPointerException with the resource name when the ID is absent, so bind stops at
     * the first missing child in argument order.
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
