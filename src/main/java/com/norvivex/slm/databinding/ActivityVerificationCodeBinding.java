/*
 * Binds the activity_verification_code layout: a LinearLayout with a code input, title, prompt and
 * hint texts, an account text and a regain text. inflate builds the tree and calls bind. bind
 * resolves the ids into the constructor in order, and the constructor copies each into a public
 * final field.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.app.view.text.ThemeEditText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeEditText editText;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewPrompt;

  @NonNull
  public final TextView textViewTitle;
  /**
   * Declared EditText, while editText views the same input as a ThemeEditText. The et_code view
   * must therefore be castable to both types.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvAccount;

  /**
   * From tv_hint, a different id from textViewHint's text_view_hint.
   */
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRegain;


  /**
   * Three TextViews follow editText in hint, prompt, title order, then etCode and three more
   * TextViews. Same-typed swaps compile and put texts in the wrong fields.
   */
  public ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText editText, @NonNull TextView textViewHint,
      @NonNull TextView textViewPrompt, @NonNull TextView textViewTitle,
      @NonNull EditText etCode,
      @NonNull TextView tvAccount,
      @NonNull TextView tvHint,
      @NonNull TextView tvRegain) {
    this.rootView = rootView;
    this.editText = editText;
    this.textViewHint = textViewHint;
    this.textViewPrompt = textViewPrompt;
    this.textViewTitle = textViewTitle;
    this.etCode = etCode;
    this.tvAccount = tvAccount;
    this.tvHint = tvHint;
    this.tvRegain = tvRegain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag returns the layout's own root for bind to cast; a parent, if any, still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    // When true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so a missing et_code is reported before any text. Its
    // second lookup returns the view the first one found.
    return new ActivityVerificationCodeBinding(
        (LinearLayout) rootView,
        // editText is the code box the code reads as etCode
        required(rootView, R.id.et_code),
        required(rootView, R.id.text_view_hint),
        required(rootView, R.id.text_view_prompt),
        required(rootView, R.id.text_view_title),
        required(rootView, R.id.et_code),
        required(rootView, R.id.tv_account),
        required(rootView, R.id.tv_hint),
        required(rootView, R.id.tv_regain));
  }

  /**
   * Throws NullPointerException with the resource name for an absent id. A view of the wrong class
   * fails with ClassCastException in bind.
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
