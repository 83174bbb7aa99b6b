/*
 * Binds the activity_we_chat_account_conflict layout: a LinearLayout with cancel and confirm
 * buttons and four text views. inflate builds the tree and calls bind. bind finds each child once
 * by id, in the order the constructor takes them.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.bottom.FillStyleButton;
import com.norvivex.slm.widget.bottom.FrameStyleButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityWeChatAccountConflictBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameStyleButton btnCancel;

  @NonNull
  public final FillStyleButton btnConfirm;

  @NonNull
  public final TextView textViewPrompt;

  @NonNull
  public final TextView textViewTitle;
  /**
   * From the id tv; tv1 is filled from the id tv1, a separate view.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;


  /**
   * btnCancel is a FrameStyleButton and btnConfirm a FillStyleButton. textViewPrompt
   * precedes textViewTitle; both are TextViews, so only position tells them apart.
   */
  public ActivityWeChatAccountConflictBinding(@NonNull LinearLayout rootView,
      @NonNull FrameStyleButton btnCancel, @NonNull FillStyleButton btnConfirm,
      @NonNull TextView textViewPrompt, @NonNull TextView textViewTitle,
      @NonNull TextView tv,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.textViewPrompt = textViewPrompt;
    this.textViewTitle = textViewTitle;
    this.tv = tv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeChatAccountConflictBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatAccountConflictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the result the layout's own root, so bind can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_we_chat_account_conflict, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeChatAccountConflictBinding bind(@NonNull View rootView) {
    // Cancel is looked up before confirm, and both before the texts. btn_cancel must be a
    // FrameStyleButton and btn_confirm a FillStyleButton, or the call throws ClassCastException.
    return new ActivityWeChatAccountConflictBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.btn_cancel),
        required(rootView, R.id.btn_confirm),
        required(rootView, R.id.text_view_prompt),
        required(rootView, R.id.text_view_title),
        required(rootView, R.id.tv),
        required(rootView, R.id.tv1));
  }

  /**
   * A missing id becomes a NullPointerException naming the resource. A type mismatch fails as
   * ClassCastException at the caller.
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
