package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.DialogFillStyleButton;
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton;
import com.mitara.app.view.text.ThemeEditText;

/**
 * 修改初始密码对话框视图绑定类
 * ViewBinding generated from XML: dialog_changing_original_password.xml
 */
public final class DialogChangingOriginalPasswordBinding implements ViewBinding {

    /**
     * 根布局（FrameLayout）
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final DialogFrameStyleButton cancelButton;

    @NonNull
    public final DialogFillStyleButton confirmButton;

    @NonNull
    public final CheckBox showOldCheck;

    @NonNull
    public final CheckBox showNewCheck;

    @NonNull
    public final ThemeEditText oldPasswordEditText;

    @NonNull
    public final ThemeEditText newPasswordEditText;

    @NonNull
    public final ThemeEditText confirmPasswordEditText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView oldPasswordLabel;

    @NonNull
    public final TextView newPasswordLabel;

    @NonNull
    public final TextView confirmPasswordLabel;

    @NonNull
    public final TextView tipText;

    /**
     * container, innerLayout, innerLayout2, innerLayout3 and hintContainer are accepted but kept
     * in no field. Only the buttons, checkboxes, inputs, close icon and texts are reachable.
     */
    public DialogChangingOriginalPasswordBinding(
            @NonNull FrameLayout root,
            @NonNull DialogFrameStyleButton btnCancel,
            @NonNull DialogFillStyleButton btnSubmit,
            @NonNull CardView container,
            @NonNull CheckBox cbAeYeOol,
            @NonNull CheckBox cbAeYeNew,
            @NonNull ConstraintLayout innerLayout,
            @NonNull ConstraintLayout innerLayout2,
            @NonNull ConstraintLayout innerLayout3,
            @NonNull FrameLayout hintContainer,
            @NonNull ThemeEditText etOri,
            @NonNull ThemeEditText etOri2,
            @NonNull ThemeEditText etOri3,
            @NonNull ImageView btnBack,
            @NonNull TextView txtTitle,
            @NonNull TextView txt,
            @NonNull TextView txt2,
            @NonNull TextView txt3,
            @NonNull TextView txtTip) {
        this.rootLayout = root;
        this.cancelButton = btnCancel;
        this.confirmButton = btnSubmit;
        // cbAeYeOol becomes showOldCheck and cbAeYeNew becomes showNewCheck. There are two
        // CheckBox fields for three password inputs.
        this.showOldCheck = cbAeYeOol;
        this.showNewCheck = cbAeYeNew;
        // The numbered arguments fill the inputs in order: etOri the old, etOri2 the new and
        // etOri3 the confirm password. All are ThemeEditText, so a swap still compiles.
        this.oldPasswordEditText = etOri;
        this.newPasswordEditText = etOri2;
        this.confirmPasswordEditText = etOri3;
        // btnBack becomes closeIcon.
        this.closeIcon = btnBack;
        this.titleText = txtTitle;
        // txt, txt2 and txt3 become the old, new and confirm labels in that order.
        this.oldPasswordLabel = txt;
        this.newPasswordLabel = txt2;
        this.confirmPasswordLabel = txt3;
        this.tipText = txtTip;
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
