package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView codeText;

    /**
     * vToken becomes contentLayout, txtUserName nameText and txtUserId codeText. Both TextView
     * arguments share a type, so their order is checked only by position.
     */
    public DialogCustomerSelectBinding(
            @NonNull FrameLayout root,
            @NonNull LinearLayout vToken,
            @NonNull TextView txtUserName,
            @NonNull TextView txtUserId) {
        this.rootLayout = root;
        this.contentLayout = vToken;
        this.nameText = txtUserName;
        this.codeText = txtUserId;
    }

    /**
     * 获取根视图
     *
     * @return 根布局FrameLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the root argument unchanged.
        return rootLayout;
    }

}
