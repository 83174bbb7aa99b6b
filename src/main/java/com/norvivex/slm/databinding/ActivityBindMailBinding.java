/*
 * Binds the activity_bind_mail layout, a LinearLayout holding a submit button, mail and code
 * inputs, their error texts and notice texts. bind fetches every child by id and the constructor
 * stores it. et_mail and et_verification_code are each stored under two names, so mailInput and
 * etMail are the same widget, as are codeInput and etVerificationCode. A TextWatcher or error text
 * set through one name is seen through the other.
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

public final class ActivityBindMailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton btn;

  @NonNull
  public final ThemeEditText mailInput;

  @NonNull
  public final ThemeEditText codeInput;

  @NonNull
  public final TextView tvMailError;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView sendCodeText;
  @NonNull
  public final ThemeEditText etMail;

  @NonNull
  public final ThemeEditText etVerificationCode;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvSubtitle;


  /**
   * container is received so that bind requires a container view, but it is dropped and no field
   * exposes it. Seven TextView parameters share one type, so a swap among them in bind still
   * compiles and binds the wrong text.
   */
  public ActivityBindMailBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton btn, @NonNull ConstraintLayout container,
      @NonNull ThemeEditText mailInput, @NonNull ThemeEditText codeInput,
      @NonNull TextView tvMailError, @NonNull TextView codeLabel, @NonNull TextView noticeText,
      @NonNull TextView sendCodeText,
      @NonNull ThemeEditText etMail,
      @NonNull ThemeEditText etVerificationCode,
      @NonNull TextView tvCodeError,
      @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvSubtitle) {
    this.rootLayout = rootLayout;
    this.btn = btn;
    this.mailInput = mailInput;
    this.codeInput = codeInput;
    this.tvMailError = tvMailError;
    this.codeLabel = codeLabel;
    this.noticeText = noticeText;
    this.sendCodeText = sendCodeText;
    this.etMail = etMail;
    this.etVerificationCode = etVerificationCode;
    this.tvCodeError = tvCodeError;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters during inflation. Adding happens only if attachToParent
    // is true, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMailBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException before any lookup.
    // container must exist even though it is not stored.
    return new ActivityBindMailBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn),
        required(rootView, R.id.container),
        // mailInput and codeInput are the boxes the code reads as etMail and etVerificationCode
        required(rootView, R.id.et_mail),
        required(rootView, R.id.et_verification_code),
        required(rootView, R.id.tv_mail_error),
        required(rootView, R.id.code_label),
        required(rootView, R.id.notice_text),
        required(rootView, R.id.send_code_text),
        required(rootView, R.id.et_mail),
        required(rootView, R.id.et_verification_code),
        required(rootView, R.id.tv_code_error),
        required(rootView, R.id.tv_get_verification_code),
        required(rootView, R.id.tv_subtitle));
  }

  /**
   * Never returns null: each miss throws NullPointerException naming the id, which keeps the
   * NonNull promise on every field.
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
