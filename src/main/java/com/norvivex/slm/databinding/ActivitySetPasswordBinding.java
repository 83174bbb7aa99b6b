/*
 * Binds the activity_set_password layout: a FillStyleButton, two check boxes, two password boxes,
 * two hint texts, a loading view and two error texts under a LinearLayout root. inflate builds the
 * tree and calls bind. bind runs fourteen id lookups and passes them with the root as fifteen
 * constructor arguments. Some ids are looked up twice, so several pairs of fields hold the same
 * view.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText confirmPasswordText;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final TextView hintText2;

  @NonNull
  public final ThemeEditText passwordText;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final FillStyleButton btnSure;
  @NonNull
  public final CheckBox cbConfirmPwd;

  @NonNull
  public final CheckBox cbNewPwd;

  @NonNull
  public final ThemeEditText etConfirmPwd;

  @NonNull
  public final ThemeEditText etNewPwd;

  /**
   * Typed as plain View, so whatever class sits at loading_view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View loadingView;

  /**
   * Fed from tv_confirm_pwd_error, the error text kept next to the confirm box.
   */
  @NonNull
  public final TextView tvConfirmPwdError;

  /**
   * Fed from tv_new_pwd_error, the counterpart of tvConfirmPwdError for the new password.
   */
  @NonNull
  public final TextView tvNewPwdError;


  /**
   * The first block lists the check boxes new-then-confirm, but the later block lists confirm
   * before new (cbConfirmPwd, cbNewPwd, etConfirmPwd, etNewPwd). Paired arguments share types, so
   * swapping any two compiles and silently crosses the new and confirm views.
   */
  public ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull FillStyleButton button,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull ThemeEditText passwordText, @NonNull ThemeEditText confirmPasswordText,
      @NonNull TextView hintText1, @NonNull TextView hintText2,
      @NonNull CheckBox cbConfirmPwd,
      @NonNull CheckBox cbNewPwd,
      @NonNull ThemeEditText etConfirmPwd,
      @NonNull ThemeEditText etNewPwd,
      @NonNull View loadingView,
      @NonNull TextView tvConfirmPwdError,
      @NonNull TextView tvNewPwdError) {
    this.rootView = rootView;
    this.confirmPasswordText = confirmPasswordText;
    this.firstCheckBox = firstCheckBox;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
    this.passwordText = passwordText;
    this.secondCheckBox = secondCheckBox;
    // Exposed as btnSure although the parameter is named button.
    this.btnSure = button;
    this.cbConfirmPwd = cbConfirmPwd;
    this.cbNewPwd = cbNewPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.loadingView = loadingView;
    this.tvConfirmPwdError = tvConfirmPwdError;
    this.tvNewPwdError = tvNewPwdError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout's root itself, which bind casts to
    // LinearLayout. Any parent still contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Arguments run left to right, so a missing btn_sure is reported before any check box. An id
    // repeated later returns the same view the earlier lookup found, so it can never be the first
    // to fail.
    return new ActivitySetPasswordBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn_sure),
        // firstCheckBox, secondCheckBox, passwordText and confirmPasswordText are the views of cbNewPwd, cbConfirmPwd, etNewPwd and etConfirmPwd
        required(rootView, R.id.cb_new_pwd),
        required(rootView, R.id.cb_confirm_pwd),
        required(rootView, R.id.et_new_pwd),
        required(rootView, R.id.et_confirm_pwd),
        required(rootView, R.id.hint_text1),
        required(rootView, R.id.hint_text2),
        required(rootView, R.id.cb_confirm_pwd),
        required(rootView, R.id.cb_new_pwd),
        required(rootView, R.id.et_confirm_pwd),
        required(rootView, R.id.et_new_pwd),
        required(rootView, R.id.loading_view),
        required(rootView, R.id.tv_confirm_pwd_error),
        required(rootView, R.id.tv_new_pwd_error));
  }

  /**
   * A missing id becomes a NullPointerException naming the resource. A view of the wrong class
   * passes here and fails with ClassCastException at the caller, because T is erased.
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
