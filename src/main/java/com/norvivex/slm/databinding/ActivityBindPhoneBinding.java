/*
 * Binds the activity_bind_phone layout, a LinearLayout with a submit button, phone and code
 * inputs, their error texts and several labels. bind looks up each id and the constructor stores
 * the views. et_phone and et_verification_code are each stored twice, so a change made through
 * phoneInput is visible through etPhone, and one made through codeInput is visible through
 * etVerificationCode.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton btn;

  @NonNull
  public final ThemeEditText phoneInput;

  @NonNull
  public final ThemeEditText codeInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView sendCodeText;
  @NonNull
  public final ThemeEditText etPhone;

  @NonNull
  public final ThemeEditText etVerificationCode;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvSubtitle;


  /**
   * container is taken only so that bind requires it; it ends up in no field. Seven TextView
   * parameters share one type, so the order in bind alone decides which text lands in which field.
   */
  public ActivityBindPhoneBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton btn, @NonNull ConstraintLayout container,
      @NonNull ThemeEditText phoneInput, @NonNull ThemeEditText codeInput,
      @NonNull TextView phoneLabel, @NonNull TextView tvGetVerificationCode, @NonNull TextView noticeText,
      @NonNull TextView sendCodeText,
      @NonNull ThemeEditText etPhone,
      @NonNull ThemeEditText etVerificationCode,
      @NonNull TextView tvCodeError,
      @NonNull TextView tvPhoneError,
      @NonNull TextView tvSubtitle) {
    this.rootLayout = rootLayout;
    this.btn = btn;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.phoneLabel = phoneLabel;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.noticeText = noticeText;
    this.sendCodeText = sendCodeText;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.tvCodeError = tvCodeError;
    this.tvPhoneError = tvPhoneError;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflation from attaching, so the parent only lends layout parameters; attaching,
    // when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // ThemeEditText is required for et_phone and et_verification_code under both names; any other
    // view class there makes bind throw ClassCastException.
    return new ActivityBindPhoneBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn),
        required(rootView, R.id.container),
        // phoneInput is the phone field the code also reads as etPhone
        required(rootView, R.id.et_phone),
        // codeInput is the code box the code reads as etVerificationCode
        required(rootView, R.id.et_verification_code),
        required(rootView, R.id.phone_label),
        required(rootView, R.id.tv_get_verification_code),
        required(rootView, R.id.notice_text),
        required(rootView, R.id.send_code_text),
        required(rootView, R.id.et_phone),
        required(rootView, R.id.et_verification_code),
        required(rootView, R.id.tv_code_error),
        required(rootView, R.id.tv_phone_error),
        required(rootView, R.id.tv_subtitle));
  }

  /**
   * A missing id throws NullPointerException with the id's resource name; lookups stop at the
   * first miss.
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
