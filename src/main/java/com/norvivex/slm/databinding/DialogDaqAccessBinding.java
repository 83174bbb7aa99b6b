package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * DAQ接入对话框视图绑定类
 * ViewBinding generated from XML: dialog_daq_access.xml
 */
public final class DialogDaqAccessBinding implements ViewBinding {

    /**
     * 根布局（FrameLayout）
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout accessLayout;

    @NonNull
    public final FrameLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    /**
     * cardView, frameLayout and txtOK are accepted but kept in no field.
     */
    public DialogDaqAccessBinding(
            @NonNull FrameLayout root,
            @NonNull CardView cardView,
            @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout ibtAiet,
            @NonNull FrameLayout ibtDone,
            @NonNull TextView txtNullError,
            @NonNull TextView txtTitle,
            @NonNull TextView txtText,
            @NonNull TextView txtOK) {
        this.rootLayout = root;
        // ibtAiet becomes accessLayout and ibtDone becomes footerLayout.
        this.accessLayout = ibtAiet;
        this.footerLayout = ibtDone;
        // txtNullError fills titleText, txtTitle fills messageText and txtText fills confirmText.
        this.titleText = txtNullError;
        this.messageText = txtTitle;
        this.confirmText = txtText;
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

}
