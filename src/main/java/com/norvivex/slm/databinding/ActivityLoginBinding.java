/*
 * Binds activity_login, a LinearLayout root holding text inputs, two ConstraintLayout sections,
 * check controls and many TextViews. bind resolves twenty-one distinct ids for twenty-four fields:
 * account_edit_text, password_edit_text and third_edit_text each fill two fields, so
 * accountEditText and etAccount, passwordEditText and etPassword, and thirdEditText and
 * etVerificationCode are the same views. Every other field has its own id.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * clVerificationCode and clPassword are ConstraintLayouts held beside the LinearLayout root.
 * getRoot returns only that root.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FillStyleButton btnLogin;

    /**
     * cbPasswordVisibility and secondCheckBox are separate CheckBoxes from cb_password_visibility
     * and second_check_box; cbProtocol is a third check control, declared only as CompoundButton.
     */
    @NonNull
    public final CheckBox cbPasswordVisibility;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final ConstraintLayout clVerificationCode;

    @NonNull
    public final ConstraintLayout clPassword;

    /**
     * Declared as ThemeEditText, while etAccount, filled from the same account_edit_text view by
     * bind, is declared as EditText; code using either field touches one widget.
     */
    @NonNull
    public final ThemeEditText accountEditText;

    @NonNull
    public final ThemeEditText passwordEditText;

    @NonNull
    public final ThemeEditText thirdEditText;

    /**
     * titleText through hintText are six TextViews with their own ids, title_text to hint_text,
     * and are distinct from the tv-prefixed fields below.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView hintText;
    /**
     * Typed as CompoundButton, so checked-state methods such as isChecked and
     * setOnCheckedChangeListener are available, and cb_protocol may be any CompoundButton
     * subclass.
     */
    @NonNull
    public final CompoundButton cbProtocol;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etVerificationCode;

    @NonNull
    public final TextView tvForgetPassowrd;

    @NonNull
    public final TextView tvGetVerificationCode;

    @NonNull
    public final TextView tvLicensePolicy;

    @NonNull
    public final TextView tvLoginMode;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvWechatLogin;


    /**
     * Twenty-five parameters, twelve of them TextView; since same-typed neighbours can be swapped
     * without a compile error, the argument order must match the field list exactly.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView,
            @NonNull FillStyleButton btnLogin, @NonNull CheckBox cbPasswordVisibility,
            @NonNull CheckBox secondCheckBox, @NonNull ConstraintLayout clVerificationCode,
            @NonNull ConstraintLayout clPassword, @NonNull ThemeEditText accountEditText,
            @NonNull ThemeEditText passwordEditText, @NonNull ThemeEditText thirdEditText,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView forgotText, @NonNull TextView registerText,
            @NonNull TextView agreementText, @NonNull TextView hintText,
            @NonNull CompoundButton cbProtocol,
            @NonNull EditText etAccount,
            @NonNull EditText etPassword,
            @NonNull EditText etVerificationCode,
            @NonNull TextView tvForgetPassowrd,
            @NonNull TextView tvGetVerificationCode,
            @NonNull TextView tvLicensePolicy,
            @NonNull TextView tvLoginMode,
            @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvWechatLogin) {
        // Assignments mirror the parameter order; every field is final, so none can be reassigned
        // after construction.
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbPasswordVisibility = cbPasswordVisibility;
        this.secondCheckBox = secondCheckBox;
        this.clVerificationCode = clVerificationCode;
        this.clPassword = clPassword;
        this.accountEditText = accountEditText;
        this.passwordEditText = passwordEditText;
        this.thirdEditText = thirdEditText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.forgotText = forgotText;
        this.registerText = registerText;
        this.agreementText = agreementText;
        this.hintText = hintText;
        this.cbProtocol = cbProtocol;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.etVerificationCode = etVerificationCode;
        this.tvForgetPassowrd = tvForgetPassowrd;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.tvLicensePolicy = tvLicensePolicy;
        this.tvLoginMode = tvLoginMode;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvWechatLogin = tvWechatLogin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the returned view is the LinearLayout root; layout params
        // derived from parent still apply to it.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; the one-argument overload never reaches here because it
            // passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The casts impose layout rules: btn_login a FillStyleButton, cb_password_visibility and
        // second_check_box CheckBoxes, the two cl ids ConstraintLayouts, account_edit_text,
        // password_edit_text and third_edit_text ThemeEditTexts that are also EditTexts, and
        // cb_protocol a CompoundButton. A mismatch throws ClassCastException before the
        // constructor runs.
        return new ActivityLoginBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.btn_login),
                required(rootView, R.id.cb_password_visibility),
                required(rootView, R.id.second_check_box),
                required(rootView, R.id.cl_verification_code),
                required(rootView, R.id.cl_password),
                required(rootView, R.id.account_edit_text),
                required(rootView, R.id.password_edit_text),
                required(rootView, R.id.third_edit_text),
                required(rootView, R.id.title_text),
                required(rootView, R.id.subtitle_text),
                required(rootView, R.id.forgot_text),
                required(rootView, R.id.register_text),
                required(rootView, R.id.agreement_text),
                required(rootView, R.id.hint_text),
                required(rootView, R.id.cb_protocol),
                required(rootView, R.id.account_edit_text),
                required(rootView, R.id.password_edit_text),
                required(rootView, R.id.third_edit_text),
                required(rootView, R.id.tv_forget_passowrd),
                required(rootView, R.id.tv_get_verification_code),
                required(rootView, R.id.tv_license_policy),
                required(rootView, R.id.tv_login_mode),
                required(rootView, R.id.tv_privacy_policy),
                required(rootView, R.id.tv_wechat_login));
    }

    private static <T extends View> T required(View rootView, int id) {
        // Each lookup walks the view tree from the root, so bind walks it twenty-four times, three
        // of them for ids already found.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
