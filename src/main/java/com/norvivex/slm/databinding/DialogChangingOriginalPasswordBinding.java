/*
 * Binds the views of the dialog_changing_original_password layout, rooted at a FrameLayout, to
 * typed final fields. inflate creates the layout and passes its root to bind, which makes
 * twenty-seven lookups over twenty-four ids. The constructor stores twenty-three of its
 * twenty-eight arguments and drops container, innerLayout, innerLayout2, innerLayout3 and
 * hintContainer, which must still exist. R.id.confirm_password_edit_text backs three fields and
 * R.id.new_password_edit_text two, while old_password_edit_text fills etVerificationCode.
 * btnCancel is copied from cancelButton at the end of the constructor.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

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
    public final DialogFillStyleButton btnConfirm;

    /**
     * From R.id.show_old_check via the argument cbAeYeOol. showNewCheck comes from show_new_check
     * via cbAeYeNew.
     */
    @NonNull
    public final CheckBox showOldCheck;

    @NonNull
    public final CheckBox showNewCheck;

    /**
     * Filled by bind from R.id.confirm_password_edit_text, so it is the same ThemeEditText as
     * confirmPasswordEditText and etAgainPassword, not the old_password_edit_text view.
     */
    @NonNull
    public final ThemeEditText oldPasswordEditText;

    /**
     * The new_password_edit_text view, also held by etNewPassword.
     */
    @NonNull
    public final ThemeEditText newPasswordEditText;

    /**
     * The confirm_password_edit_text view, shared with oldPasswordEditText and etAgainPassword, so
     * text set through any of the three shows in one box.
     */
    @NonNull
    public final ThemeEditText confirmPasswordEditText;

    @NonNull
    public final ImageView ivCancel;

    /**
     * From R.id.tv_get_verification_code through the argument named txtTitle.
     */
    @NonNull
    public final TextView tvGetVerificationCode;

    /**
     * oldPasswordLabel, newPasswordLabel and confirmPasswordLabel arrive as txt, txt2 and txt3.
     * All are TextView, so their order is checked only by position.
     */
    @NonNull
    public final TextView oldPasswordLabel;

    @NonNull
    public final TextView newPasswordLabel;

    @NonNull
    public final TextView confirmPasswordLabel;

    @NonNull
    public final TextView tipText;
    @NonNull
    public final CheckBox cbAgainVisibility;

    @NonNull
    public final CheckBox cbNewPasswordVisibility;

    @NonNull
    public final ThemeEditText etAgainPassword;

    @NonNull
    public final ThemeEditText etNewPassword;

    /**
     * Filled from R.id.old_password_edit_text, and no other field holds that view.
     */
    @NonNull
    public final ThemeEditText etVerificationCode;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAgainPwdError;

    @NonNull
    public final TextView tvCodeError;

    @NonNull
    public final TextView tvNewPwdError;
    /**
     * Copied from cancelButton, so both names refer to the cancel_button view.
     */
    @NonNull
    public final DialogFrameStyleButton btnCancel;



    /**
     * container, innerLayout, innerLayout2, innerLayout3 and hintContainer are only type-checked
     * by bind and never stored. etOri, etOri2 and etOri3 fill oldPasswordEditText,
     * newPasswordEditText and confirmPasswordEditText in that order. All three are ThemeEditText,
     * so only position keeps them apart.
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
            @NonNull TextView txtTip,
            @NonNull CheckBox cbAgainVisibility,
            @NonNull CheckBox cbNewPasswordVisibility,
            @NonNull ThemeEditText etAgainPassword,
            @NonNull ThemeEditText etNewPassword,
            @NonNull ThemeEditText etVerificationCode,
            @NonNull TextView tvAccount,
            @NonNull TextView tvAgainPwdError,
            @NonNull TextView tvCodeError,
            @NonNull TextView tvNewPwdError) {
        this.rootLayout = root;
        this.cancelButton = btnCancel;
        this.btnConfirm = btnSubmit;
        this.showOldCheck = cbAeYeOol;
        this.showNewCheck = cbAeYeNew;
        this.oldPasswordEditText = etOri;
        this.newPasswordEditText = etOri2;
        this.confirmPasswordEditText = etOri3;
        // btnBack becomes ivCancel.
        this.ivCancel = btnBack;
        this.tvGetVerificationCode = txtTitle;
        this.oldPasswordLabel = txt;
        this.newPasswordLabel = txt2;
        this.confirmPasswordLabel = txt3;
        this.tipText = txtTip;
        this.cbAgainVisibility = cbAgainVisibility;
        this.cbNewPasswordVisibility = cbNewPasswordVisibility;
        this.etAgainPassword = etAgainPassword;
        this.etNewPassword = etNewPassword;
        this.etVerificationCode = etVerificationCode;
        this.tvAccount = tvAccount;
        this.tvAgainPwdError = tvAgainPwdError;
        this.tvCodeError = tvCodeError;
        this.tvNewPwdError = tvNewPwdError;
        // Placed last because it reads cancelButton, a final field that must already be assigned
        // when read as this.cancelButton.
        this.btnCancel = this.cancelButton;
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
    public static DialogChangingOriginalPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are generated for the FrameLayout root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangingOriginalPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the FrameLayout root itself for bind's cast.
        View root = inflater.inflate(R.layout.dialog_changing_original_password, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangingOriginalPasswordBinding bind(@NonNull View rootView) {
        // Lookups run left to right. confirm_password_edit_text is searched at the tenth, twelfth
        // and twenty-first lookups, and new_password_edit_text at the eleventh and twenty-second,
        // each repeat returning the same view.
        return new DialogChangingOriginalPasswordBinding(
                (FrameLayout) rootView,
                required(rootView, R.id.cancel_button),
                required(rootView, R.id.btn_confirm),
                required(rootView, R.id.container),
                required(rootView, R.id.show_old_check),
                required(rootView, R.id.show_new_check),
                required(rootView, R.id.inner_layout),
                required(rootView, R.id.inner_layout2),
                required(rootView, R.id.inner_layout3),
                required(rootView, R.id.hint_container),
                // the again box's eye (cbAgainVisibility) shows or masks oldPasswordEditText: the again box
                required(rootView, R.id.confirm_password_edit_text),
                required(rootView, R.id.new_password_edit_text),
                required(rootView, R.id.confirm_password_edit_text),
                required(rootView, R.id.iv_cancel),
                required(rootView, R.id.tv_get_verification_code),
                required(rootView, R.id.old_password_label),
                required(rootView, R.id.new_password_label),
                required(rootView, R.id.confirm_password_label),
                required(rootView, R.id.tip_text),
                required(rootView, R.id.cb_again_visibility),
                required(rootView, R.id.cb_new_password_visibility),
                required(rootView, R.id.confirm_password_edit_text),
                required(rootView, R.id.new_password_edit_text),
                required(rootView, R.id.old_password_edit_text),
                required(rootView, R.id.tv_account),
                required(rootView, R.id.tv_again_pwd_error),
                required(rootView, R.id.tv_code_error),
                required(rootView, R.id.tv_new_pwd_error));
    }

    /**
     * T is erased to View here, so a view of the wrong class is caught in bind by the cast to that
     * argument's type.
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
