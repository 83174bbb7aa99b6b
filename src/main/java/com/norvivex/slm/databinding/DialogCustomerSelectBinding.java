/*
 * Wraps the dialog_customer_select layout, rooted at a FrameLayout, in five typed fields plus the
 * root. inflate builds it and passes the root to bind, which fetches five distinct ids, so every
 * field names a different view. The constructor stores all its arguments, but the first three
 * after the root arrive under names unrelated to the fields they fill.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 客户选择对话框视图绑定类
 * ViewBinding generated from XML: dialog_customer_select.xml
 */
public final class DialogCustomerSelectBinding implements ViewBinding {

    /**
     * 根布局（FrameLayout）
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * From R.id.ll_content, which must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView codeText;
    /**
     * Typed CheckBox, so its checked state can be read with isChecked without a further cast.
     */
    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final TextView tvTitle;


    /**
     * vToken becomes llContent, txtUserName tvCancel and txtUserId codeText. Both TextView
     * arguments share a type, so their order is checked only by position.
     */
    public DialogCustomerSelectBinding(
            @NonNull FrameLayout root,
            @NonNull LinearLayout vToken,
            @NonNull TextView txtUserName,
            @NonNull TextView txtUserId,
            @NonNull CheckBox secondCheckBox,
            @NonNull TextView tvTitle) {
        this.rootLayout = root;
        this.llContent = vToken;
        this.tvCancel = txtUserName;
        this.codeText = txtUserId;
        this.secondCheckBox = secondCheckBox;
        this.tvTitle = tvTitle;
    }

    /**
     * 获取根视图
     *
     * @return 根布局FrameLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogCustomerSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the FrameLayout root with no layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomerSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the FrameLayout root that bind casts.
        View root = inflater.inflate(R.layout.dialog_customer_select, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomerSelectBinding bind(@NonNull View rootView) {
        // The order here must match the constructor's, and tv_cancel and code_text both feed
        // TextView positions that the compiler does not tell apart.
        return new DialogCustomerSelectBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.ll_content),
                required(rootView, R.id.tv_cancel),
                required(rootView, R.id.code_text),
                required(rootView, R.id.second_check_box),
                required(rootView, R.id.tv_title));
    }

    /**
     * Throws on the first absent id, naming it by resource name.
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
