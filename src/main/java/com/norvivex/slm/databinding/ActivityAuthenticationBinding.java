/*
 * Binds the activity_authentication layout, a LinearLayout with a next button, two input fields, a
 * label and a tv_regain text. bind passes some views twice, so etAccount is the same widget as
 * nameInput, etCode the same as idInput, and tvSwitchPhoneOrEmail the same as idLabel. Text or
 * listeners set through one name show up through the other.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FillStyleButton btnNext;

  @NonNull
  public final ThemeEditText nameInput;

  @NonNull
  public final ThemeEditText idInput;

  @NonNull
  public final TextView tvSwitchPhoneOrEmail;

  @NonNull
  public final TextView idLabel;
  @NonNull
  public final ThemeEditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvRegain;


  public ActivityAuthenticationBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillStyleButton btnNext, @NonNull ThemeEditText nameInput,
      @NonNull ThemeEditText idInput, @NonNull TextView tvSwitchPhoneOrEmail, @NonNull TextView idLabel,
      @NonNull ThemeEditText etAccount,
      @NonNull EditText etCode,
      @NonNull TextView tvRegain) {
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.nameInput = nameInput;
    this.idInput = idInput;
    this.tvSwitchPhoneOrEmail = tvSwitchPhoneOrEmail;
    this.idLabel = idLabel;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.tvRegain = tvRegain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding afterwards means the view is attached at most once. A caller
    // that also adds getRoot itself would give the view a second parent, which addView rejects.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // id_input is passed both as a ThemeEditText and as an EditText, so the view must satisfy both
    // or bind throws ClassCastException. name_input likewise must be a ThemeEditText for both
    // nameInput and etAccount.
    return new ActivityAuthenticationBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn_next),
        required(rootView, R.id.name_input),
        required(rootView, R.id.id_input),
        required(rootView, R.id.id_label),
        required(rootView, R.id.id_label),
        required(rootView, R.id.name_input),
        required(rootView, R.id.id_input),
        required(rootView, R.id.tv_regain));
  }

  /**
   * Reports a missing id as NullPointerException with the id's resource name; the lookup covers
   * the whole subtree under rootView.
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
