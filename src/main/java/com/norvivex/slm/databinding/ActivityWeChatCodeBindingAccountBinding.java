/*
 * Binds the activity_we_chat_code_binding_account layout: a LinearLayout root with account and
 * verification-code inputs, a get-code text, a phone text, a FillStyleButton and several container
 * layouts. inflate creates the tree and calls bind. bind resolves twelve ids which, with the root,
 * fill thirteen constructor slots in order. et_account is read twice, so the account input is
 * reachable through two fields of different declared types.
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

public final class ActivityWeChatCodeBindingAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name, btn is a FillStyleButton; it is passed second, right after the root.
   */
  @NonNull
  public final FillStyleButton btn;

  @NonNull
  public final ThemeEditText editTextAccount;

  /**
   * From edit_text_verification_code; unlike the account box, it is bound to only one field.
   */
  @NonNull
  public final ThemeEditText editTextVerificationCode;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout loginInputLayout2;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvGetVerificationCode;
  /**
   * Declared EditText, while editTextAccount views the same input as a ThemeEditText. The
   * et_account view must therefore be castable to both types.
   */
  @NonNull
  public final EditText etAccount;

  /**
   * From linear_layout, a different id from linearLayout1's linear_layout1.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * From tv_phone, the last lookup in bind.
   */
  @NonNull
  public final TextView tvPhone;


  /**
   * The account and verification-code ThemeEditTexts, linearLayout1 and loginInputLayout2, and
   * the three trailing TextViews are all positional; a same-typed swap compiles and mis-binds
   * fields. The ConstraintLayout loginInputLayout is distinct from both numbered layouts.
   */
  public ActivityWeChatCodeBindingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FillStyleButton btn, @NonNull ConstraintLayout loginInputLayout,
      @NonNull ThemeEditText editTextAccount,
      @NonNull ThemeEditText editTextVerificationCode, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout loginInputLayout2, @NonNull TextView tvCut,
      @NonNull TextView textViewTitle, @NonNull TextView tvGetVerificationCode,
      @NonNull EditText etAccount,
      @NonNull LinearLayout linearLayout,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btn = btn;
    this.editTextAccount = editTextAccount;
    this.editTextVerificationCode = editTextVerificationCode;
    this.linearLayout1 = linearLayout1;
    this.loginInputLayout2 = loginInputLayout2;
    this.tvCut = tvCut;
    this.textViewTitle = textViewTitle;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.etAccount = etAccount;
    this.linearLayout = linearLayout;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeChatCodeBindingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatCodeBindingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false returns the layout's root for bind to cast; a parent still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_we_chat_code_binding_account, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeChatCodeBindingAccountBinding bind(@NonNull View rootView) {
    // btn is looked up first, so a missing button is reported before any input. login_input_layout
    // must exist and be a ConstraintLayout for bind to return. The second et_account lookup
    // returns the view the first one found.
    return new ActivityWeChatCodeBindingAccountBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn),
        required(rootView, R.id.login_input_layout),
        // editTextAccount is the phone box the code reads as etAccount
        required(rootView, R.id.et_account),
        required(rootView, R.id.edit_text_verification_code),
        required(rootView, R.id.linear_layout1),
        required(rootView, R.id.login_input_layout2),
        required(rootView, R.id.tv_cut),
        required(rootView, R.id.text_view_title),
        required(rootView, R.id.tv_get_verification_code),
        required(rootView, R.id.et_account),
        required(rootView, R.id.linear_layout),
        required(rootView, R.id.tv_phone));
  }

  /**
   * Throws NullPointerException naming the missing resource. A view of the wrong class passes here
   * and fails with ClassCastException in bind.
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
